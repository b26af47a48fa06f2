// Stand-in for the value of an ExoPlayer analytics audio event (probably com.google.android.exoplayer2.audio.AudioAttributes) under the first commit's renamed name audio.AudioSettings: only the type that ActionDispatcher's kind 4 holds.
package audio;

public final class AudioSettings {
}
