// Stand-in for kotlin.text.StringsKt (__StringsKt) under the first commit's renamed name pg.l_2: B = contains, D = contains$default (the defaults mask read as there), R = removeSuffix, b0 = trim.
package pg;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean B(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean D(CharSequence text, CharSequence other, boolean ignoreCase, int defaults) {
        return StringsKt.contains(text, other, (defaults & 2) == 0 && ignoreCase);
    }

    public static String R(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static CharSequence b0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
