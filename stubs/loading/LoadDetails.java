// Stand-in for the value of an ExoPlayer analytics load event (probably com.google.android.exoplayer2.source.MediaLoadData) under the first commit's renamed name loading.LoadDetails: only the type that ActionDispatcher's kind 12 holds.
package loading;

public final class LoadDetails {
}
