// Stand-in for kotlin.text.StringsKt under the first commit's renamed name pg.StringsKt: b0 = trim.
package pg;

public final class StringsKt {
    private StringsKt() {
    }

    public static CharSequence b0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
