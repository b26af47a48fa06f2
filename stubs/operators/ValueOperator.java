// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableMap (final) under the first commit's
// renamed name operators.ValueOperator: the ve.l_2 wrapper around a real one.
package operators;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class ValueOperator<T, R> extends ve.l_2<R> {
    public ValueOperator(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        super(new ObservableMap<>(source, mapper));
    }
}
