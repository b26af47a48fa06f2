// Stand-in for com.google.android.exoplayer2.extractor.mp3.Mp3Extractor under the first commit's renamed name mpeg.MpegExtractor: its REQUIRED_ID3_FRAME_PREDICATE (private in the served class, so in plain code: only COMM and MLLT frames).
package mpeg;

import id3.FrameDecoder;

public final class MpegExtractor {
    public static final FrameDecoder.FramePredicate FRAME_PREDICATE = (majorVersion, id0, id1, id2, id3) ->
            (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2))
                    || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
}
