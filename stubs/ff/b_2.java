// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable (final) under the first
// commit's renamed name ff.b_2: the ve.a_2 wrapper around a real one.
package ff;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

public final class b_2 extends ve.a_2 {
    public b_2(Callable<?> callable) {
        super(new CompletableFromCallable(callable));
    }

    /** The same over an Action (CompletableFromAction), as the edit-feed dialog's tasks are written. */
    public b_2(io.reactivex.rxjava3.functions.Action action) {
        super(new io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction(action));
    }
}
