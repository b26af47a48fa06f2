/*
 * Joins three strings and two ints, the ints in decimal, so ("a", 1, "b", 2, "c") gives "a1b2c".
 */
package app.dispatch;

public final class ConcatHelper {
    public static String concatValues(String str, int i, String str2, int i2, String str3) {
        return str + i + str2 + i2 + str3;
    }
}
