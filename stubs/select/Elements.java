// Stand-in for org.jsoup.select.Elements under the first commit's renamed name select.Elements: the elements
// that select.Collector collects.
package select;

import org.jsoup.nodes.Element;

import java.util.Collection;

public class Elements extends org.jsoup.select.Elements {
    public Elements(Collection<Element> elements) {
        super(elements);
    }
}
