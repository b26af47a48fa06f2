// Stand-in for com.google.android.exoplayer2.ui.PlayerNotificationManager under the first commit's renamed name h6.f_2:
// the served class, whose setters the first commit inlines (J useChronometer, F color, B useStopAction,
// A usePlayPauseActions, w usePreviousAction, v the media session's token; b() hands them on and invalidates,
// d is setPlayer). The fields start at the served class's defaults.
package h6;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public class f_2 extends PlayerNotificationManager {
    public boolean J = true;
    public int F = NotificationCompat.COLOR_DEFAULT;
    public boolean B = false;
    public boolean A = true;
    public boolean w = true;
    public MediaSessionCompat.Token v;

    /** The served constructor; the last argument (unused) stands for a parameter that the served version dropped. */
    public f_2(Context context, String channelId, int notificationId, MediaDescriptionAdapter mediaDescriptionAdapter,
               NotificationListener notificationListener, CustomActionReceiver customActionReceiver,
               int smallIconResourceId, int playActionIconResourceId, int pauseActionIconResourceId,
               int stopActionIconResourceId, int rewindActionIconResourceId, int fastForwardActionIconResourceId,
               int previousActionIconResourceId, int nextActionIconResourceId, String groupKey, Object unused) {
        super(context, channelId, notificationId, mediaDescriptionAdapter, notificationListener, customActionReceiver,
                smallIconResourceId, playActionIconResourceId, pauseActionIconResourceId, stopActionIconResourceId,
                rewindActionIconResourceId, fastForwardActionIconResourceId, previousActionIconResourceId,
                nextActionIconResourceId, groupKey);
    }

    /** invalidate, after handing the inlined setters' values on. */
    public void b() {
        setUseChronometer(J);
        setColor(F);
        setUseStopAction(B);
        setUsePlayPauseActions(A);
        setUsePreviousAction(w);
        setMediaSessionToken(v);
        invalidate();
    }

    /** setPlayer. */
    public void d(Player player) {
        setPlayer(player);
    }
}
