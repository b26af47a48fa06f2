// Stand-in for kotlin.text.StringsKt under the first commit's renamed name strings.StringExtensions: isBlank.
package strings;

import kotlin.text.StringsKt;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
