// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe (final) under the first commit's
// renamed name rxsingle.SingleHook: the ve.r_2 wrapper around a real one.
package rxsingle;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe;

public final class SingleHook<T> extends ve.r_2<T> {
    public SingleHook(SingleSource<T> source, Consumer<? super Disposable> onSubscribe) {
        super(new SingleDoOnSubscribe<>(source, onSubscribe));
    }
}
