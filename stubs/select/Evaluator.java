// Stand-in for org.jsoup.select.Evaluator under the first commit's renamed name select.Evaluator: its (final)
// AttributeWithValue and AttributeWithValueNot, whose matches each hands on.
package select;

import org.jsoup.nodes.Element;

public abstract class Evaluator extends org.jsoup.select.Evaluator {
    public static final class AttributeWithValue extends Evaluator {
        private final org.jsoup.select.Evaluator.AttributeWithValue evaluator;

        public AttributeWithValue(String key, String value) {
            this.evaluator = new org.jsoup.select.Evaluator.AttributeWithValue(key, value);
        }

        @Override
        public boolean matches(Element root, Element element) {
            return evaluator.matches(root, element);
        }

        @Override
        public String toString() {
            return evaluator.toString();
        }
    }

    public static final class AttributeWithValueNot extends Evaluator {
        private final org.jsoup.select.Evaluator.AttributeWithValueNot evaluator;

        public AttributeWithValueNot(String key, String value) {
            this.evaluator = new org.jsoup.select.Evaluator.AttributeWithValueNot(key, value);
        }

        @Override
        public boolean matches(Element root, Element element) {
            return evaluator.matches(root, element);
        }

        @Override
        public String toString() {
            return evaluator.toString();
        }
    }
}
