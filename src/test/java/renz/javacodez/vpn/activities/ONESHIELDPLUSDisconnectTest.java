/*
 * Checks that the disconnect screen, on create alone, finishes itself and asks the system to stop
 * the injector service and then the time service, in that order. The two tests differ only in
 * whether a live injector service is registered in BaseActivity.
 */
package renz.javacodez.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import renz.javacodez.vpn.service.RenzInjectorService;
import renz.javacodez.vpn.service.TimeManagerService;

@RunWith(RobolectricTestRunner.class)
public class ONESHIELDPLUSDisconnectTest {
    /**
     * Shared checks, not a test itself; the stopped-service queue is read in order, so stopping
     * the two services in the other order would fail it.
     */
    void disconnectEndsTheSession() {
        ONESHIELDPLUSDisconnect screen = Robolectric.buildActivity(ONESHIELDPLUSDisconnect.class).create().get();
        assertTrue(screen.isFinishing());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(RenzInjectorService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertEquals(TimeManagerService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withASessionRunningItStopsTheConnectionAndCloses() {
        // Creating and starting the service through Robolectric sets the static state the screen
        // reads: the running and connected flags and BaseActivity.injectorService.
        RenzInjectorService session = Robolectric.buildService(RenzInjectorService.class).create().startCommand(0, 1).get();
        assertSame(session, BaseActivity.injectorService);
        assertTrue(RenzInjectorService.isRunning && RenzInjectorService.isConnected);
        disconnectEndsTheSession();
        // After the disconnect the service has cleared both flags and the shared reference and has
        // stopped itself.
        assertFalse(RenzInjectorService.isConnected);
        assertFalse(RenzInjectorService.isRunning);
        assertNull(BaseActivity.injectorService);
        assertTrue(shadowOf(session).isStoppedBySelf());
    }

    @Test
    public void withNoSessionItJustCloses() {
        // Cleared because the static field may still hold a service left by another test.
        BaseActivity.injectorService = null;
        disconnectEndsTheSession();
    }
}
