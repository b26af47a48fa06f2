// Stand-in for an mp4 extractor of ExoPlayer (com.google.android.exoplayer2.extractor.mp4.Mp4Extractor or FragmentedMp4Extractor) under the first commit's renamed name h5.f_2: only the constructor that its FACTORY lambda calls.
package h5;

public final class f_2 implements a5.i_2 {
    private final int flags;

    public f_2(int flags) {
        this.flags = flags;
    }
}
