// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable (final) under the first
// commit's renamed name rxoperators.CallableStream: the ve.l_2 wrapper around a real one.
package rxoperators;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

public final class CallableStream<T> extends ve.l_2<T> {
    public CallableStream(Callable<? extends T> callable) {
        super(new ObservableFromCallable<>(callable));
    }
}
