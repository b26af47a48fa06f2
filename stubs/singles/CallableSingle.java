// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleFromCallable (final) under the first commit's
// renamed name singles.CallableSingle: the ve.r_2 wrapper around a real one (the int is R8's constructor tag).
package singles;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;

public final class CallableSingle<T> extends ve.r_2<T> {
    public CallableSingle(Callable<? extends T> callable, int unused) {
        super(new SingleFromCallable<>(callable));
    }
}
