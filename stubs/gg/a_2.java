// Stand-in for kotlin.jvm.functions.Function0 under the first commit's renamed name gg.a_2: d = invoke.
package gg;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R d();

    @Override
    default R invoke() {
        return d();
    }
}
