// Stand-in for com.google.android.exoplayer2.metadata.id3.Id3Decoder under the first commit's renamed name id3.FrameDecoder: its FramePredicate.
package id3;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public final class FrameDecoder {
    public interface FramePredicate extends Id3Decoder.FramePredicate {
    }
}
