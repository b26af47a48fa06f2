// Stand-in for the value of an ExoPlayer analytics media event (the call site doesn't tell which class) under the first commit's renamed name player.MediaEntry: only the type that ActionDispatcher's kind 6 holds.
package player;

public final class MediaEntry {
}
