// Stand-in for com.google.android.exoplayer2.PlaybackInfo (package-private in the served library) under the first commit's renamed name player.PlayerStateSnapshot: only the track groups that ActionDispatcher's kind 2 reads.
package player;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class PlayerStateSnapshot {
    public TrackGroupArray trackGroups;
}
