package app.network;

public final class AppendUtil {
    /**
     * Mutates sb. For example, "CategoryResults(name=" plus "News" plus ')' gives
     * "CategoryResults(name=News)".
     */
    public static String appendAll(StringBuilder sb, String str, char ch) {
        sb.append(str);
        sb.append(ch);
        return sb.toString();
    }

    /** Appends the text and the closing character and returns the built string (a data class's toString). */
    public static String appendAndBuild(StringBuilder sb, String str, char ch) {
        return appendAll(sb, str, ch);
    }
}
