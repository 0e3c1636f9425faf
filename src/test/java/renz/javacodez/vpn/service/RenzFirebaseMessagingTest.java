/*
 * Drives the messaging service directly with hand-built messages under Robolectric and checks,
 * through the shadow notification manager, that a message with a notification part posts exactly
 * one notification with the app's channel, icon, title, body, auto-cancel flag and a tap target of
 * the main activity, while a data-only message posts none.
 */
package renz.javacodez.vpn.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import dev.rlb.bestvpn.threenetvpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import renz.javacodez.vpn.activities.ONESHIELDPLUSMain;

@RunWith(RobolectricTestRunner.class)
public class RenzFirebaseMessagingTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly created service and a
     * notification shadow that starts empty.
     */
    RenzFirebaseMessaging service = Robolectric.buildService(RenzFirebaseMessaging.class).create().get();
    ShadowNotificationManager notifications = shadowOf(service.getSystemService(NotificationManager.class));

    /** A message as the messaging SDK delivers it. */
    void receive(boolean withNotification) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender-1");
        bundle.putString("server", "sg1");
        // The gcm.n.* keys give the message a notification part; the data-only case leaves only
        // the from and server keys.
        if (withNotification) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", "ignored title");
            bundle.putString("gcm.n.body", "New servers added");
        }
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    @Test
    public void aNotificationMessagePostsOneNotification() {
        receive(true);
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(99);
        assertEquals("izphvpn_firebase_msg_id", notification.getChannelId());
        assertEquals(R.drawable.ic_app_icon, notification.getSmallIcon().getResId());
        // The title comes from the app name string, not from the message's own title, which the
        // bundle sets to a different value to show that it is ignored.
        assertEquals(service.getString(R.string.app), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New servers added", notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(ONESHIELDPLUSMain.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        receive(false);
        assertEquals(0, notifications.size());
    }
}
