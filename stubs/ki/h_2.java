// Stand-in for okio.ByteString under the first commit's renamed name ki.h_2 (it wraps one): n is the Companion
// (n.c = encodeUtf8), h = md5, e = hex, a = base64.
package ki;

import okio.ByteString;

public final class h_2 {
    public static final Companion n = new Companion();

    public final ByteString bytes;

    h_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public h_2 h() {
        return new h_2(bytes.md5());
    }

    public String e() {
        return bytes.hex();
    }

    public String a() {
        return bytes.base64();
    }

    public static final class Companion {
        public h_2 c(String s) {
            return new h_2(ByteString.encodeUtf8(s));
        }
    }
}
