// Stand-in for kotlin.text.Charsets under the first commit's renamed name text.Charsets: UTF_8.
package text;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
