// Stand-in for kotlin.NoWhenBranchMatchedException under the first commit's renamed name wf.g_2.
package wf;

import kotlin.NoWhenBranchMatchedException;

public class g_2 extends NoWhenBranchMatchedException {
    public g_2() {
        super();
    }
}
