// Stand-in for org.jsoup.select.Evaluator under the first commit's renamed name si.d_2: a_2 = its (final)
// AllElements, whose matches it hands on.
package si;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public abstract class d_2 extends Evaluator {
    public static final class a_2 extends d_2 {
        private final Evaluator.AllElements all = new Evaluator.AllElements();

        @Override
        public boolean matches(Element root, Element element) {
            return all.matches(root, element);
        }

        @Override
        public String toString() {
            return all.toString();
        }
    }
}
