// Stand-in for an elementary-stream extractor of ExoPlayer's ts package (probably com.google.android.exoplayer2.extractor.ts.Ac4Extractor) under the first commit's renamed name j5.c_2: only the constructor that its FACTORY lambda calls.
package j5;

public final class c_2 implements a5.i_2 {
}
