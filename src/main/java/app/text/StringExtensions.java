package app.text;

/** Small string tests shared by the article models. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** Whether the text is empty or only whitespace (as Kotlin's isBlank). */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Whether [a] equals [b], ignoring case when [ignoreCase] (as Kotlin's String.equals(other, ignoreCase)). */
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
