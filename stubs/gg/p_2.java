// Stand-in for kotlin.jvm.functions.Function2 under the first commit's renamed name gg.p_2: k = invoke (its implementors are suspend lambdas, whose Function type is Function<Object>).
package gg;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object k(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return k(p1, p2);
    }
}
