// Stand-in for kotlin.text.StringsKt under the first commit's renamed name strings.StringUtils: trim.
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
