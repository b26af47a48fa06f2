package app.util;

/**
 <p>Utility class for putting two strings into a new StringBuilder.</p>
 */
public final class ConcatBuilder {
    /**
     * A null argument is appended as the text "null". The returned builder is new, so callers may
     * keep appending.
     */
    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

}
