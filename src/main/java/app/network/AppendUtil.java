package app.network;

public final class AppendUtil {
    public static String appendAll(StringBuilder sb, String str, char ch) {
        sb.append(str);
        sb.append(ch);
        return sb.toString();
    }
}
