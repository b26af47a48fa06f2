// Stand-in for kotlin.jvm.functions.Function1 under the first commit's renamed name gg.l_2: b = invoke.
package gg;

import kotlin.jvm.functions.Function1;

public interface l_2<P1, R> extends Function1<P1, R> {
    R b(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return b(p1);
    }
}
