// Stand-in for io.reactivex.rxjava3.functions.BiPredicate under the first commit's renamed name af.d_2: b is test.
package af;

import io.reactivex.rxjava3.functions.BiPredicate;

public interface d_2<T1, T2> extends BiPredicate<T1, T2> {
    boolean b(T1 t1, T2 t2) throws Throwable;

    @Override
    default boolean test(T1 t1, T2 t2) throws Throwable {
        return b(t1, t2);
    }
}
