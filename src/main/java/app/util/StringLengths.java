/*
 * Adds a string's length to an offset; null counts as 4.
 */
package app.util;

public final class StringLengths {
    public static int lengthPlus(String str, int offset) {
        return offset + String.valueOf(str).length();
    }
}
