// Stand-in for androidx.core.app.NotificationManagerCompat (final) under the first commit's renamed name
// notifications.NotificationManagerCompat: manager = the system's NotificationManager, as the real one holds it.
package notifications;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final NotificationManager manager;

    public NotificationManagerCompat(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
