// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableHide (final) under the first commit's
// renamed name if_.r_2: the ve.l_2 wrapper around a real one.
package if_;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide;

public final class r_2<T> extends ve.l_2<T> {
    public r_2(ObservableSource<T> source) {
        super(new ObservableHide<>(source));
    }
}
