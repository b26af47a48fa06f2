// Stand-in for androidx.core.app.NotificationManagerCompat (final) under the first commit's renamed name a0.o_2:
// wraps NotificationManagerCompat.from(context); a = cancel, b = notify (also under its own name).
package a0;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class o_2 {
    private final NotificationManagerCompat manager;

    public o_2(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    public void a(int id) {
        manager.cancel(id);
    }

    public void b(int id, Notification notification) {
        manager.notify(id, notification);
    }

    /** notify, under its own name (as the sync's notifier of new articles calls it). */
    public void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
