// Stand-in for the value of an ExoPlayer analytics media event (probably com.google.android.exoplayer2.MediaMetadata) under the first commit's renamed name player.MediaInfo: only the type that ActionDispatcher's kind 9 holds.
package player;

public final class MediaInfo {
}
