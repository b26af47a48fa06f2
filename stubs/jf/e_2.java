// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleFromCallable (final) under the first commit's
// renamed name jf.e_2: the ve.r_2 wrapper around a real one; the int is R8's constructor tag.
package jf;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;

public final class e_2<T> extends ve.r_2<T> {
    public e_2(Callable<? extends T> callable, int unused) {
        super(new SingleFromCallable<>(callable));
    }
}
