// Stand-in for com.google.android.exoplayer2.Player under the first commit's renamed name player.PlayerState: the no-argument listener event (probably EventListener.onSeekProcessed) that a merged ListenerSet.Event lambda sends.
package player;

public interface PlayerState {
    interface Listener {
        void onChanged();
    }
}
