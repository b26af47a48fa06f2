// Stand-in for org.jsoup.Jsoup under the first commit's renamed name markup.HtmlParsing: parse(html), handed on.
package markup;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class HtmlParsing {
    private HtmlParsing() {
    }

    public static Document parse(String html) {
        return Jsoup.parse(html);
    }
}
