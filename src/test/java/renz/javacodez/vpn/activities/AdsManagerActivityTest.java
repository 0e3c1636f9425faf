/*
 * Robolectric tests of the ads screen. They cover its two ad rows and their load states, the
 * stored VPN time shown as hours, minutes and seconds and raised by addTime, and whether the time
 * service starts given the VPN network and the injector's connected flag. Each test builds a fresh
 * activity after the Before step has put a disconnected VPN network in place. reset clears the two
 * static flags, so every test starts with loads that succeed and no connection.
 */
package renz.javacodez.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renz.javacodez.vpn.activities.ONESHIELDPLUSApplicationTest.idle;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import renz.javacodez.vpn.service.RenzInjectorService;
import renz.javacodez.vpn.service.TimeManagerService;

import unnamed.AdsAdapter;
import unnamed.StringDecoder;
import unnamed.TimeStore;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    TimeStore store = TimeStore.getInstance(app);

    /** The device's state: a VPN network that is not connected. */
    @Before
    public void vpnNetworkDown() {
        // Registers VPN network info in the disconnected state: the network exists but is down.
        // The no-network test overrides it with null.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_VPN, 0, true,
                        NetworkInfo.State.DISCONNECTED));
    }

    @After
    public void reset() {
        // Both flags are static, so a failing-load or connected test would otherwise carry over
        // into the next one.
        MobileAds.failLoads = false;
        RenzInjectorService.isConnected = false;
    }

    /**
     * Creates and binds a row the way the RecyclerView would, so the holder shows the adapter's
     * state at this moment, not whatever was last drawn.
     */
    static AdsAdapter.ViewHolder row(AdsManagerActivity screen, int position) {
        AdsAdapter.ViewHolder holder = screen.adapter.onCreateViewHolder(screen.recyclerView, 0);
        screen.adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * A loading row shows its spinner and hides its button; a ready row does the reverse. The
     * button text is only checked when the row is not loading, which is why callers pass null for
     * loading rows.
     */
    static void assertRow(AdsManagerActivity screen, int position, String description, boolean loading, String buttonText) {
        AdsAdapter.ViewHolder row = row(screen, position);
        assertEquals("Ad", row.title.getText().toString());
        assertEquals(description, row.description.getText().toString());
        assertEquals(loading ? View.VISIBLE : View.GONE, row.loading.getVisibility());
        assertEquals(loading ? View.GONE : View.VISIBLE, row.button.getVisibility());
        if (!loading) {
            assertEquals(buttonText, row.button.getText().toString());
        }
    }

    static final String THREE_HOURS = "Watch this ad to get a guaranteed 3 hours of VPN connection time.";
    static final String TWO_HOURS = "Watch this ad to get a guaranteed 2 hours of VPN connection time.";

    @Test
    public void eachRowShowsItsLoadUntilItsOwnLoadAnswers() {
        AdsManagerActivity screen = Robolectric.buildActivity(AdsManagerActivity.class).setup().get();
        idle(0);
        assertEquals(2, screen.adapter.getItemCount());
        assertRow(screen, 0, THREE_HOURS, false, "Watch Ad");
        assertRow(screen, 1, TWO_HOURS, false, "Watch Ad");
        // Clearing the ad and loading again puts only row 0 back into loading; row 1 keeps its
        // button because each row follows its own load.
        screen.rewardedAd = null;
        screen.loadRewardedAd();
        assertRow(screen, 0, THREE_HOURS, true, null);
        assertRow(screen, 1, TWO_HOURS, false, "Watch Ad");
        // Running the tasks already due on the main looper delivers row 0's load result, after
        // which it offers its button again.
        idle(0);
        assertRow(screen, 0, THREE_HOURS, false, "Watch Ad");
    }

    @Test
    public void failedLoadsSayAds() {
        // Set before the activity is built, so the loads started during setup fail and both rows
        // show the failure text on the button.
        MobileAds.failLoads = true;
        AdsManagerActivity screen = Robolectric.buildActivity(AdsManagerActivity.class).setup().get();
        idle(0);
        assertRow(screen, 0, THREE_HOURS, false, "Ads failed to load");
        assertRow(screen, 1, TWO_HOURS, false, "Ads failed to load");
    }

    @Test
    public void showsTheStoredTimeAndAddsTime() {
        // 3725 s is 1 h 2 min 5 s, so "01h:02m:05s"; addTime(60) gives 3785 s, so "01h:03m:05s".
        store.setTime(3725);
        AdsManagerActivity screen = Robolectric.buildActivity(AdsManagerActivity.class).setup().get();
        assertEquals("01h:02m:05s", screen.timeText.getText().toString());
        assertEquals("01h", screen.hoursText.getText().toString());
        assertTrue(screen.addTime(60));
        assertEquals(3785, store.getTime());
        assertEquals("01h:03m:05s", screen.timeText.getText().toString());
    }

    @Test
    public void withNoVpnNetworkTheScreenResumesAndTheTimeServiceStaysOff() {
        // Removes the VPN network info entirely; the screen still resumes and starts no service.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_VPN, null);
        AdsManagerActivity screen = Robolectric.buildActivity(AdsManagerActivity.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void withTheVpnUpTheTimersRunAndTheTimeServiceStarts() {
        store.setTime(10);
        // Writes the ad countdown under the same key that getAdTime reads, so the screen picks up
        // 5 s left when it resumes.
        store.editor.putInt(StringDecoder.decode(-101775093979814L), 5).commit();
        RenzInjectorService.isConnected = true;
        AdsManagerActivity screen = Robolectric.buildActivity(AdsManagerActivity.class).setup().get();
        Intent started = shadowOf(screen).getNextStartedService();
        assertEquals(TimeManagerService.class.getName(), started.getComponent().getClassName());
        assertEquals("START_TIME", started.getAction());
        // One second on, the usage timer has gone from 10 to 9 and the stored ad countdown from 5
        // to 4.
        idle(1);
        assertEquals("00h:00m:09s", screen.timeText.getText().toString());
        // the stored ad countdown resumed
        assertEquals(4, store.getAdTime());
    }
}
