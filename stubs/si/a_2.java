// Stand-in for org.jsoup.select.Collector under the first commit's renamed name si.a_2: a = collect.
package si;

import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public final class a_2 {
    private a_2() {
    }

    public static Elements a(Evaluator evaluator, Element root) {
        return Collector.collect(evaluator, root);
    }
}
