// Stand-in for com.google.android.exoplayer2.extractor.wav.WavExtractor under the first commit's renamed name k5.a_2: only the constructor that its FACTORY lambda calls.
package k5;

public final class a_2 implements a5.i_2 {
}
