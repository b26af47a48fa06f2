package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Builds a notification the way ArticleNotifier fills it in: public fields for the parts it sets directly
 * (small icon and delete intent on {@link #notification}, group, content intent, accent colour, style) and
 * setters for the rest; {@link #build()} hands them to {@link NotificationCompat.Builder}.
 */
public final class NotificationBuilder {
    /** The longest title or text a notification shows. */
    public static final int MAX_LENGTH = 5120;

    private final NotificationCompat.Builder builder;
    /** Holds the small icon and the delete intent of the notification to build. */
    public final Notification notification = new Notification();
    public boolean groupSummary;
    public PendingIntent contentIntent;
    public String groupKey;
    public int groupAlertBehavior;
    /** The accent colour of the notification. */
    public int priority;
    public NotificationStyle style;

    public NotificationBuilder(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    /** Cuts a text to the length a notification shows. */
    public static CharSequence limitLength(CharSequence text) {
        if (text == null || text.length() <= MAX_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_LENGTH);
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(limitLength(title));
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(limitLength(text));
        return this;
    }

    public NotificationBuilder setSummaryText(CharSequence text) {
        builder.setSubText(limitLength(text));
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
        return this;
    }

    /** Sets or clears a {@link Notification} flag, e.g. FLAG_AUTO_CANCEL (16) or FLAG_ONLY_ALERT_ONCE (8). */
    public NotificationBuilder setFlag(int flag, boolean value) {
        if (value) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
        return this;
    }

    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        builder.addAction(icon, title, intent);
        return this;
    }

    public Notification build() {
        builder.setSmallIcon(notification.icon)
                .setDeleteIntent(notification.deleteIntent)
                .setContentIntent(contentIntent)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setGroupAlertBehavior(groupAlertBehavior)
                .setColor(priority)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        if (style != null) {
            builder.setStyle(style.toCompat());
        }
        return builder.build();
    }
}
