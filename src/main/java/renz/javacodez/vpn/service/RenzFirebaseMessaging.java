/*
 * Receives push messages. It logs the sender and any data payload. When a message carries a
 * notification part, it posts a local notification with that body, and tapping it opens
 * ONESHIELDPLUSMain. Messages with only data are logged and nothing more, and new registration
 * tokens are only logged.
 */
package renz.javacodez.vpn.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dev.rlb.bestvpn.threenetvpn.R;

import renz.javacodez.vpn.activities.ONESHIELDPLUSMain;

import unnamed.NotificationBuilder;

public class RenzFirebaseMessaging extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", new StringBuilder("From: ").append(remoteMessage.getFrom())
                .toString());

        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", new StringBuilder("Message data payload: ").append(remoteMessage.getData())
                    .toString());


            Log.d("MyFirebaseMsgService", "Short lived task is done.");
        }

        if (remoteMessage.getNotification() != null) {
            String messageBody = remoteMessage.getNotification().getBody();
            // Create an explicit intent for an Activity in your app
            Intent intent = new Intent(this, ONESHIELDPLUSMain.class);
            // CLEAR_TOP brings an existing main activity forward and closes the activities above
            // it, instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // used there. Older versions use FLAG_ONE_SHOT, which lets the intent be sent only
            // once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            else
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            String channelId = "izphvpn_firebase_msg_id";
            NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
            notificationBuilder.notification.icon = R.drawable.ic_app_icon;
            notificationBuilder.setContentTitle(getString(R.string.app));
            notificationBuilder.setContentText(messageBody);
            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            notificationBuilder.setSound(defaultSoundUri);
            // Tapping the notification sends this intent, and FLAG_AUTO_CANCEL removes the
            // notification on that tap.
            notificationBuilder.contentIntent = pendingIntent;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists changes at most its name and
                // description, so running this for each message registers the channel only the
                // first time.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // The fixed id makes each new message replace the previous notification if it is still
            // shown.
            notificationManager.notify(99/* ID of notification */, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
    }
}
