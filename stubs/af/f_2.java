// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name af.f_2: e is accept.
package af;

import io.reactivex.rxjava3.functions.Consumer;

public interface f_2<T> extends Consumer<T> {
    void e(T t) throws Throwable;

    @Override
    default void accept(T t) throws Throwable {
        e(t);
    }
}
