/*
 * Robolectric tests of the application object and its app-open ad manager. They check that the app
 * records itself and the current activity, and that the splash waits 3 s and then opens the main
 * screen whether or not an ad is ready. They also check that coming back to the foreground shows
 * the ready ad and loads a new one. idle, shared with the other test classes, moves the main
 * looper's clock forward. loadAdsAgain resets failLoads because the flag is static.
 */
package renz.javacodez.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ONESHIELDPLUSApplicationTest {
    /**
     * Robolectric creates the application named in the manifest, so this cast holds only while
     * that is ONESHIELDPLUSApplication.
     */
    ONESHIELDPLUSApplication app = (ONESHIELDPLUSApplication) RuntimeEnvironment.getApplication();

    @After
    public void loadAdsAgain() {
        MobileAds.failLoads = false;
    }

    static void idle(int seconds) {
        // Moving the main looper's clock forward runs every task due within that span; idle(0)
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the launcher activity for 3 s and returns what it started. */
    Intent splash() {
        ONESHIELDPLUSSplash splash = Robolectric.buildActivity(ONESHIELDPLUSSplash.class).setup().get();
        idle(3);
        // By the 3 s mark the splash must have finished itself, and the next started activity is
        // the one it handed over to.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startRecordsTheFirstActivityAndLoadsAnAppOpenAd() {
        assertSame(app, ONESHIELDPLUSApplication.appContext);
        ONESHIELDPLUSMain main = Robolectric.buildActivity(ONESHIELDPLUSMain.class).setup().get();
        assertSame(main, app.currentActivity);
        // the process's ON_START found no ad and asked for one
        assertTrue(app.appOpenAdManager.isAdAvailable());
    }

    @Test
    public void splashShowsTheReadyAdThenOpensMain() {
        Robolectric.buildActivity(ONESHIELDPLUSMain.class).setup();
        // Building main asks for an ad, and the load succeeds with no idling, so an ad is ready
        // before the splash runs.
        AppOpenAd ready = app.appOpenAdManager.appOpenAd;
        assertNotNull(ready);
        Intent next = splash();
        assertEquals(ONESHIELDPLUSMain.class.getName(), next.getComponent().getClassName());
        // the ready ad was shown once and replaced
        assertNotSame(ready, app.appOpenAdManager.appOpenAd);
    }

    @Test
    public void splashOpensMainAtOnceWithoutAnAd() {
        // With every load failing, appOpenAd stays null, yet the splash still hands over to main.
        MobileAds.failLoads = true;
        Intent next = splash();
        assertEquals(ONESHIELDPLUSMain.class.getName(), next.getComponent().getClassName());
        assertNull(app.appOpenAdManager.appOpenAd);
    }

    @Test
    public void returnToForegroundShowsTheAdOverTheCurrentActivity() {
        ActivityController<ONESHIELDPLUSMain> main = Robolectric.buildActivity(ONESHIELDPLUSMain.class).setup();
        AppOpenAd ready = app.appOpenAdManager.appOpenAd;
        // Stopping the only activity sends the app to the background; a second later the ad is the
        // same object, so the background neither shows nor replaces it.
        main.pause().stop();
        idle(1);
        assertSame(ready, app.appOpenAdManager.appOpenAd);
        // Starting again brings the app to the foreground, which shows the ready ad over main and
        // replaces it.
        main.start();
        assertSame(main.get(), app.currentActivity);
        assertNotSame(ready, app.appOpenAdManager.appOpenAd);
    }
}
