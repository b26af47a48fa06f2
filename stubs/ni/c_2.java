// Stand-in for org.jsoup.Jsoup under the first commit's renamed name ni.c_2: b = parse(html).
package ni;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class c_2 {
    private c_2() {
    }

    public static Document b(String html) {
        return Jsoup.parse(html);
    }
}
