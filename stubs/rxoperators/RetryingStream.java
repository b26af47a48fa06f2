// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableRetryPredicate (final) under the first
// commit's renamed name rxoperators.RetryingStream: the ve.l_2 wrapper around a real one.
package rxoperators;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryPredicate;

public final class RetryingStream<T> extends ve.l_2<T> {
    public RetryingStream(Observable<T> source, long count, Predicate<? super Throwable> predicate) {
        super(new ObservableRetryPredicate<>(source, count, predicate));
    }
}
