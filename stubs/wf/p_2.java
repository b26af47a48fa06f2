// Stand-in for kotlin.Unit under the first commit's renamed name wf.p_2: a = Unit.INSTANCE (values stay kotlin.Unit).
package wf;

import kotlin.Unit;

public final class p_2 {
    public static final Unit a = Unit.INSTANCE;

    private p_2() {
    }
}
