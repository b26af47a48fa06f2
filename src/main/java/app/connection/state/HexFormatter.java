package app.connection.state;

import k3.f_2;

public final class HexFormatter {
    public static String hexSuffix(int value, String hexName, int start,
            String substringName, String prefix) {
        String hex = Integer.toHexString(value);
        f_2.d(hex, hexName);
        String substring = hex.substring(start);
        f_2.d(substring, substringName);
        return f_2.m(prefix, substring);
    }
}
