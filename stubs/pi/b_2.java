// Stand-in for org.jsoup.internal.StringUtil under the first commit's renamed name pi.b_2: b = borrowBuilder,
// h = releaseBuilder.
package pi;

import org.jsoup.internal.StringUtil;

public final class b_2 {
    private b_2() {
    }

    public static StringBuilder b() {
        return StringUtil.borrowBuilder();
    }

    public static String h(StringBuilder builder) {
        return StringUtil.releaseBuilder(builder);
    }
}
