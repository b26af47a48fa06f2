// Stand-in for com.google.android.exoplayer2.extractor.flac.FlacExtractor under the first commit's renamed name c5.b_2: only the constructor that its FACTORY lambda calls.
package c5;

public final class b_2 implements a5.i_2 {
    private final int flags;

    public b_2(int flags) {
        this.flags = flags;
    }
}
