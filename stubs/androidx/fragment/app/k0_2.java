// Stand-in for org.jsoup.parser.Parser under the first commit's renamed name androidx.fragment.app.k0_2 (where
// R8 put jsoup's Parser in BackgroundWorker's OPML import): C0 = xmlParser; j = its tree builder.
package androidx.fragment.app;

import org.jsoup.parser.Parser;
import org.jsoup.parser.XmlTreeBuilder;

import parser.TreeBuilder;

public class k0_2 extends Parser {
    public final TreeBuilder j;

    public k0_2() {
        super(new XmlTreeBuilder());
        this.j = new TreeBuilder();
    }

    public static k0_2 C0() {
        return new k0_2();
    }
}
