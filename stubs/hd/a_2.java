// Stand-in for kotlin.ResultKt (R8-merged class) under the first commit's renamed name hd.a_2: r = throwOnFailure.
package hd;

import kotlin.ResultKt;

public final class a_2 {
    private a_2() {
    }

    public static void r(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
