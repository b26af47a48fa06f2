// Stand-in for androidx.core.app.NotificationCompat.Action under the first commit's renamed name a0.i_2.
package a0;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

public class i_2 extends NotificationCompat.Action {
    public i_2(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
