package app.ui;

import java.util.regex.Pattern;

/** Tests on article texts: whether they hold HTML markup, and whether they hold any text at all. */
public final class HtmlChecks {
    private static final Pattern TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?\\s*>");
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#x[0-9a-fA-F]+|[a-zA-Z]+);");

    private HtmlChecks() {
    }

    /** Whether the text holds an HTML tag. */
    public static boolean hasHtmlTags(String text) {
        return text != null && TAG.matcher(text).find();
    }

    /** Whether the text holds HTML markup: tags or character entities. */
    public static boolean containsHtml(String text) {
        return text != null && (hasHtmlTags(text) || ENTITY.matcher(text).find());
    }

    /** Whether the text is HTML (to be rendered, not shown as is). */
    public static boolean isHtml(String text) {
        return containsHtml(text);
    }

    /** Whether the text (HTML or plain) holds something to read once its tags are removed. */
    public static boolean hasContent(String text) {
        if (text == null) {
            return false;
        }
        String stripped = TAG.matcher(text).replaceAll(" ").replace("&nbsp;", " ").trim();
        return !stripped.isEmpty();
    }
}
