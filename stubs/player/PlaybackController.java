// Stand-in for com.google.android.exoplayer2.Player under the first commit's renamed name player.PlaybackController: its old EventListener's onTracksChanged (which the served Player.Listener no longer has) and the Change type that ActionDispatcher's kind 11 holds.
package player;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface PlaybackController {
    interface Listener {
        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);
    }

    final class Change {
    }
}
