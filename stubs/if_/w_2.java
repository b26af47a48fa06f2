// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableMap (final) under the first commit's
// renamed name if_.w_2: the ve.l_2 wrapper around a real one.
package if_;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

public final class w_2<T, R> extends ve.l_2<R> {
    public w_2(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        super(new ObservableMap<>(source, mapper));
    }
}
