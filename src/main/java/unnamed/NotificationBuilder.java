/*
 * Wraps a NotificationCompat.Builder. The text and sound setters pass straight through to it,
 * while flags collect on a separate Notification object. build() takes the icon from that object's
 * icon field and the content intent from contentIntent, then ORs in the collected flags.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * Collects a notification's parts; build() gives the Notification with what was set, on the given
 * channel.
 */
public class NotificationBuilder {
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public final NotificationCompat.Builder builder;

    public NotificationBuilder(final Context context, final String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
    }

    public NotificationBuilder setContentTitle(final CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(final CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public NotificationBuilder setFlag(final int flag, final boolean value) {
        if (value) {
            // Sets or clears only flag's bits; for example, setFlag(FLAG_ONGOING_EVENT, true)
            // followed by false leaves flags as they were before.
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
        return this;
    }

    public NotificationBuilder setSound(final Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public Notification build() {
        final Notification built = builder.setSmallIcon(notification.icon).setContentIntent(contentIntent).build();
        // The OR adds the collected flags to those the compat builder already set and clears none
        // of them.
        built.flags |= notification.flags;
        return built;
    }
}
