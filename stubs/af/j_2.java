// Stand-in for io.reactivex.rxjava3.functions.Function under the first commit's renamed name af.j_2: apply_2 is apply.
package af;

import io.reactivex.rxjava3.functions.Function;

public interface j_2<T, R> extends Function<T, R> {
    R apply_2(T t) throws Throwable;

    @Override
    default R apply(T t) throws Throwable {
        return apply_2(t);
    }
}
