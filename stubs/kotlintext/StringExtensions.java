// Stand-in for kotlin.text.StringsKt under the first commit's renamed name kotlintext.StringExtensions: isBlank.
package kotlintext;

import kotlin.text.StringsKt;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
