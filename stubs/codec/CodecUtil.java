// Stand-in for com.google.android.exoplayer2.mediacodec.MediaCodecUtil under the first commit's renamed name codec.CodecUtil: its ScoreProvider (package-private in the served class) and its one Pattern (PROFILE_PATTERN, private there).
package codec;

import java.util.regex.Pattern;

public final class CodecUtil {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface ScoreProvider<T> {
        int getScore(T t);
    }
}
