/*
 * Formats an int as lowercase hex, drops its first start digits and prepends prefix; the two name
 * strings only label null checks.
 */
package app.connection.state;

import kotlin.jvm.internal.Intrinsics;

public final class HexFormatter {
    public static String hexSuffix(int value, String hexName, int start,
            String substringName, String prefix) {
        String hex = Integer.toHexString(value);
        Intrinsics.checkNotNullExpressionValue(hex, hexName);
        // For example 0x00FF00 gives "ff00" and start 2 leaves "00"; a start past the digit count
        // throws.
        String substring = hex.substring(start);
        Intrinsics.checkNotNullExpressionValue(substring, substringName);
        return Intrinsics.stringPlus(prefix, substring);
    }
}
