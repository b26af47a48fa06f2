// Stand-in for org.jsoup.select.Elements under the first commit's renamed name si.c_2: an empty list of
// elements, as new Elements() makes.
package si;

import org.jsoup.select.Elements;

public class c_2 extends Elements {
    public c_2() {
        super();
    }
}
