// Stand-in for kotlin.text.StringsKt (__StringsJVMKt) under the first commit's renamed name pg.h_2: s = equals(a, b, ignoreCase), t = isBlank.
package pg;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    public static boolean s(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean t(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
