/*
 * Tests how the stats screen handles its WebView. Progress events drive the progress bar, and a
 * finished page's address is saved under "url" in the default shared preferences. Back moves
 * through the page history until there is none, then closes the screen. A second test checks that
 * the settings screen has a preference with that key.
 */
package renz.javacodez.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ONESHIELDPLUSServerProgressTest {
    @Test
    public void statsPageFollowsProgressStoresTheUrlAndGoesBack() {
        ONESHIELDPLUSServerProgress screen = Robolectric.buildActivity(ONESHIELDPLUSServerProgress.class).setup().get();
        ShadowWebView web = shadowOf(screen.webView);
        assertEquals("https://stats-portal.example/stats", web.getLastLoadedUrl());
        // the engine's events, as the host's WebView sends them
        web.getWebChromeClient().onProgressChanged(screen.webView, 40);
        assertEquals(40, screen.progressBar.getProgress());
        // At 100 the bar reads 0, so a completed load resets it instead of leaving it full.
        web.getWebChromeClient().onProgressChanged(screen.webView, 100);
        assertEquals(0, screen.progressBar.getProgress());
        web.getWebViewClient().onPageFinished(screen.webView, "https://stats-portal.example/servers");
        assertEquals("https://stats-portal.example/servers",
                PreferenceManager.getDefaultSharedPreferences(screen).getString("url", null));
        // setCanGoBack sets the history the screen sees: with history, back calls goBack once and
        // the screen stays; without it, back finishes the activity.
        web.setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        web.setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsShowTheStatsPageUrl() {
        ONESHIELDPLUSPrefs prefs = Robolectric.buildActivity(ONESHIELDPLUSPrefs.class).setup().get();
        // The same "url" key the stats screen writes when a page finishes.
        assertNotNull(prefs.findPreference("url"));
    }
}
