// Stand-in for com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector under the first commit's renamed name z4.a_2: wraps the served (final) connector, whose setPlayer the first commit inlines (b looper, c listener, j player, c() and b() the refreshes).
package z4;

import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.util.Util;

public final class a_2 {
    public final MediaSessionConnector connector;
    /** The connector's looper: a player handed to it must have this application looper. */
    public final Looper b;
    /** The listener the inlined setPlayer moves from the old player to the new one. The served connector
     *  listens to its player with its own listener once c() hands the player on, so this one adds nothing. */
    public final Player.Listener c = new Player.Listener() {};
    /** The player of the session. */
    public Player j;

    public a_2(MediaSessionCompat mediaSession) {
        connector = new MediaSessionConnector(mediaSession);
        b = Util.getCurrentOrMainLooper();
    }

    /** invalidateMediaSessionPlaybackState, for the player in j: hands j on to the connector (setPlayer refreshes
     *  the session's playback state and metadata). */
    public void c() {
        connector.setPlayer(j);
    }

    /** invalidateMediaSessionMetadata. */
    public void b() {
        connector.invalidateMediaSessionMetadata();
    }
}
