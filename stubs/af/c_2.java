// Stand-in for io.reactivex.rxjava3.functions.BiFunction under the first commit's renamed name af.c_2: a is apply.
package af;

import io.reactivex.rxjava3.functions.BiFunction;

public interface c_2<T1, T2, R> extends BiFunction<T1, T2, R> {
    R a(T1 t1, T2 t2) throws Throwable;

    @Override
    default R apply(T1 t1, T2 t2) throws Throwable {
        return a(t1, t2);
    }
}
