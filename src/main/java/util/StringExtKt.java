package util;

import app.ui.ViewUtilsKt;

/** String helpers of the widgets' rows. */
public final class StringExtKt {
    private StringExtKt() {
    }

    /** The initials of [name] (first letters of its first two words), for a letter avatar without an image. */
    public static String getInitials(String name) {
        return ViewUtilsKt.getInitials(name);
    }
}
