// Stand-in for androidx.core.app.NotificationCompat.Builder under the first commit's renamed name a0.k_2:
// a/b = addAction, c = build, d = limitCharSequenceLength, e = setContentText, f = setContentTitle,
// g(mask, on) = its flag setter, i = setProgress, j(sound) = setSound, k = setSubText; the fields that R8 left
// the caller to write (C = mNotification, g = mContentIntent, j = mShowWhen, l = mStyle, q = mGroupKey,
// s = mLocalOnly, w = mColor, x = mVisibility, A = mGroupAlertBehavior) are kept here and handed on by c when set.
package a0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class k_2 extends NotificationCompat.Builder {
    public final Notification C = new Notification();
    public PendingIntent g;
    public boolean j = true;
    public NotificationCompat.Style l;
    public String q;
    public boolean s;
    public int w = NotificationCompat.COLOR_DEFAULT;
    public int x = NotificationCompat.VISIBILITY_PRIVATE;
    public int A = NotificationCompat.GROUP_ALERT_ALL;

    public k_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence d(CharSequence cs) {
        return limitCharSequenceLength(cs);
    }

    public k_2 a(int icon, CharSequence title, PendingIntent intent) {
        addAction(icon, title, intent);
        return this;
    }

    public k_2 b(NotificationCompat.Action action) {
        addAction(action);
        return this;
    }

    public Notification c() {
        if (C.icon != 0) {
            setSmallIcon(C.icon);
        }
        if (g != null) {
            setContentIntent(g);
        }
        if (!j) {
            setShowWhen(false);
        }
        if (l != null) {
            setStyle(l);
        }
        if (q != null) {
            setGroup(q);
        }
        if (s) {
            setLocalOnly(true);
        }
        if (w != NotificationCompat.COLOR_DEFAULT) {
            setColor(w);
        }
        if (x != NotificationCompat.VISIBILITY_PRIVATE) {
            setVisibility(x);
        }
        if (A != NotificationCompat.GROUP_ALERT_ALL) {
            setGroupAlertBehavior(A);
        }
        return build();
    }

    public k_2 e(CharSequence text) {
        setContentText(text);
        return this;
    }

    public k_2 f(CharSequence title) {
        setContentTitle(title);
        return this;
    }

    /** The flag setter (private in the Builder): each flag that the callers set goes through its own setter. */
    public void g(int mask, boolean value) {
        switch (mask) {
            case Notification.FLAG_ONGOING_EVENT:
                setOngoing(value);
                break;
            case Notification.FLAG_ONLY_ALERT_ONCE:
                setOnlyAlertOnce(value);
                break;
            case Notification.FLAG_AUTO_CANCEL:
                setAutoCancel(value);
                break;
            default:
                throw new IllegalArgumentException("No setter for notification flag " + mask);
        }
    }

    public k_2 i(int max, int progress, boolean indeterminate) {
        setProgress(max, progress, indeterminate);
        return this;
    }

    public k_2 j(Uri sound) {
        setSound(sound);
        return this;
    }

    public k_2 k(CharSequence text) {
        setSubText(text);
        return this;
    }
}
