/*
 * Clicks each button on the main screen and checks what it launches. Connect starts the injector
 * service. Select network starts the picker for a result with SELECT_NETWORK as the request code.
 * The other four buttons open their screens as plain activity starts.
 */
package renz.javacodez.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import dev.rlb.bestvpn.threenetvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import renz.javacodez.vpn.service.RenzInjectorService;

@RunWith(RobolectricTestRunner.class)
public class ONESHIELDPLUSMainTest {
    @Test
    public void eachButtonOpensItsScreen() {
        ONESHIELDPLUSMain main = Robolectric.buildActivity(ONESHIELDPLUSMain.class).setup().get();
        main.findViewById(R.id.connect).performClick();
        assertEquals(RenzInjectorService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        main.findViewById(R.id.select_network).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectNetworkActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(ONESHIELDPLUSMain.SELECT_NETWORK, forResult.requestCode);
        // ids and screens are parallel arrays: the button at index i must open the class at index
        // i. Each click's intent is taken off the queue before the next click.
        int[] ids = {R.id.time, R.id.server_stats, R.id.settings, R.id.disconnect};
        Class<?>[] screens = {ONESHIELDPLUSTimeManager.class, ONESHIELDPLUSServerProgress.class, ONESHIELDPLUSPrefs.class, ONESHIELDPLUSDisconnect.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
