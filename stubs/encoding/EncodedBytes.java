// Stand-in for okio.ByteString (wrapped) under the first commit's renamed name encoding.EncodedBytes:
// Companion.fromUtf8 = encodeUtf8, asString = utf8.
package encoding;

import okio.ByteString;

public final class EncodedBytes {
    public static final Companion Companion = new Companion();

    private final ByteString bytes;

    private EncodedBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    public String asString() {
        return bytes.utf8();
    }

    public static final class Companion {
        private Companion() {
        }

        public EncodedBytes fromUtf8(String text) {
            return new EncodedBytes(ByteString.encodeUtf8(text));
        }
    }
}
