// Stand-in for io.reactivex.rxjava3.functions.Predicate under the first commit's renamed name af.k_2: f is test.
package af;

import io.reactivex.rxjava3.functions.Predicate;

public interface k_2<T> extends Predicate<T> {
    boolean f(T t) throws Throwable;

    @Override
    default boolean test(T t) throws Throwable {
        return f(t);
    }
}
