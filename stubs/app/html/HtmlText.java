// Stand-in for org.jsoup.Jsoup under the first commit's renamed name app.html.HtmlText: parse(html), handed on.
package app.html;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class HtmlText {
    private HtmlText() {
    }

    public static Document parse(String html) {
        return Jsoup.parse(html);
    }
}
