/*
 * Tests the time screen and the time service through one store, TimeStorage. The service counts
 * the stored time down once a second and, at zero, stops itself and the injector service. A reward
 * adds REWARD_SECONDS and starts a COOLDOWN_SECONDS cooldown whose end loads the next ad. Leaving
 * the screen freezes the stored cooldown, and a failed load leaves the button usable for a retry.
 * Each test gets a freshly created screen from the field initializer, and failLoads is reset
 * afterwards.
 */
package renz.javacodez.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renz.javacodez.vpn.activities.ONESHIELDPLUSApplicationTest.idle;

import android.content.Intent;

import com.google.android.gms.ads.MobileAds;

import dev.rlb.bestvpn.threenetvpn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import renz.javacodez.vpn.service.RenzInjectorService;
import renz.javacodez.vpn.service.TimeManagerService;

import unnamed.RewardListener;
import unnamed.RewardedAdCallback;
import unnamed.TimeStorage;

@RunWith(RobolectricTestRunner.class)
public class ONESHIELDPLUSTimeManagerTest {
    TimeStorage storage = TimeStorage.getInstance(RuntimeEnvironment.getApplication());
    /**
     * Created but not started or resumed, so only what onCreate sets up is running when a test
     * begins.
     */
    ONESHIELDPLUSTimeManager screen = Robolectric.buildActivity(ONESHIELDPLUSTimeManager.class).create().get();

    @After
    public void loadAdsAgain() {
        MobileAds.failLoads = false;
    }

    @Test
    public void timeScreensStartRequestCountsTheStoredTimeDownAndEndsTheSessionAtZero() {
        storage.setTime(2);
        // A service that is only bound does not count: after one second the stored 2 is unchanged.
        Robolectric.buildService(TimeManagerService.class).create().bind();
        idle(1);
        assertEquals(2, storage.getRemainingTime());
        screen.startTimeService();
        screen.usageTimer.cancel(); // only the service counts here
        // The screen's start request is taken from the application's queue and replayed into a
        // real service instance, which then starts counting.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        TimeManagerService service = Robolectric.buildService(TimeManagerService.class, request)
                .create().startCommand(0, 1).get();
        idle(1);
        assertEquals(1, storage.getRemainingTime());
        // The service reads the store on every tick instead of keeping its own count: after 3 is
        // written, the next tick leaves 2.
        storage.setTime(3);
        idle(1);
        assertEquals(2, storage.getRemainingTime());
        // Two more ticks reach 0, at which point the service stops itself and stops the injector
        // service.
        idle(2);
        assertEquals(0, storage.getRemainingTime());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(RenzInjectorService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void rewardAddsTimeAndStartsTheCooldownWhoseEndLoadsTheNextAd() {
        storage.setTime(100);
        screen.loadRewardedAd();
        // The button is disabled while a load is pending and enabled once the load answers.
        assertFalse(screen.actionButton.isEnabled());
        idle(0);
        assertTrue(screen.adLoaded && screen.actionButton.isEnabled());
        // Showing, rewarding and dismissing all happen within the click: the stored time and the
        // bar both become 100 + REWARD_SECONDS, and the dismissal drops the ad.
        screen.actionButton.performClick();
        assertEquals(100 + RewardListener.REWARD_SECONDS, storage.getRemainingTime());
        assertEquals(100 + RewardListener.REWARD_SECONDS, screen.progressBar.getProgress());
        assertNull(screen.rewardedAd);
        assertFalse(screen.adLoaded);
        idle(1);
        // The cooldown is written to storage on each tick: one second in, COOLDOWN_SECONDS - 1 =
        // 59 remain and the button stays disabled.
        assertEquals(RewardedAdCallback.COOLDOWN_SECONDS - 1, storage.getRewardCooldown());
        assertFalse(screen.actionButton.isEnabled());
        // After the remaining 59 s the stored value reaches 0, and the cooldown's end loads the
        // next ad, which enables the button again.
        idle(RewardedAdCallback.COOLDOWN_SECONDS - 1);
        assertEquals(0, storage.getRewardCooldown());
        assertTrue(screen.adLoaded && screen.actionButton.isEnabled());
    }

    @Test
    public void leavingTheScreenStopsTheCooldownAtItsStoredValue() {
        ActivityController<ONESHIELDPLUSTimeManager> left = Robolectric.buildActivity(ONESHIELDPLUSTimeManager.class).create();
        // A cooldown of 5 stores 4 after one tick; destroying the screen stops it, so five more
        // seconds change nothing and no ad loads.
        left.get().rewardTimer.start(5);
        idle(1);
        left.destroy();
        idle(5);
        assertEquals(4, storage.getRewardCooldown());
        assertFalse(left.get().adLoaded);
    }

    @Test
    public void aFailedLoadReenablesTheButtonForARetry() {
        // With loads failing, the button is enabled again without an ad; a click then asks for a
        // new load instead of showing an ad, and that load succeeds.
        MobileAds.failLoads = true;
        screen.loadRewardedAd();
        idle(0);
        assertFalse(screen.adLoaded);
        assertTrue(screen.actionButton.isEnabled());
        MobileAds.failLoads = false;
        screen.actionButton.performClick();
        idle(0);
        assertTrue(screen.adLoaded);
    }

    @Test
    public void moreTimeOpensTheAdsScreen() {
        // hz is the view that opens the ads screen.
        screen.findViewById(R.id.hz).performClick();
        assertEquals(AdsManagerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
