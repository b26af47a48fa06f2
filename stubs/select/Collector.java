// Stand-in for org.jsoup.select.Collector under the first commit's renamed name select.Collector: collect,
// handed on, its result as select.Elements.
package select;

import org.jsoup.nodes.Element;

public final class Collector {
    private Collector() {
    }

    public static Elements collect(org.jsoup.select.Evaluator evaluator, Element root) {
        return new Elements(org.jsoup.select.Collector.collect(evaluator, root));
    }
}
