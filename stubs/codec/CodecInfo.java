// Stand-in for com.google.android.exoplayer2.mediacodec.MediaCodecInfo under the first commit's renamed name codec.CodecInfo: only the codec name that a merged ScoreProvider lambda reads.
package codec;

public final class CodecInfo {
    public String name;
}
