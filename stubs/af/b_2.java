// Stand-in for io.reactivex.rxjava3.functions.BiConsumer under the first commit's renamed name af.b_2: j is accept.
package af;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface b_2<T1, T2> extends BiConsumer<T1, T2> {
    void j(T1 t1, T2 t2) throws Throwable;

    @Override
    default void accept(T1 t1, T2 t2) throws Throwable {
        j(t1, t2);
    }
}
