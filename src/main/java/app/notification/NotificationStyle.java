package app.notification;

import androidx.core.app.NotificationCompat;

/** The big-text style of an article notification: the whole text and its own title when expanded. */
public final class NotificationStyle {
    public CharSequence bigText;
    public CharSequence bigContentTitle;
    public NotificationBuilder builder;

    public NotificationStyle bigText(CharSequence text) {
        this.bigText = NotificationBuilder.limitLength(text);
        return this;
    }

    public void setBuilder(NotificationBuilder builder) {
        this.builder = builder;
        if (builder != null && builder.style != this) {
            builder.style = this;
        }
    }

    NotificationCompat.Style toCompat() {
        return new NotificationCompat.BigTextStyle().bigText(bigText).setBigContentTitle(bigContentTitle);
    }
}
