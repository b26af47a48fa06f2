// Stand-in for kotlinx.coroutines.GlobalScope under the first commit's renamed name qg.z0_2: j = GlobalScope.INSTANCE.
package qg;

import kotlinx.coroutines.GlobalScope;

public final class z0_2 {
    public static final GlobalScope j = GlobalScope.INSTANCE;

    private z0_2() {
    }
}
