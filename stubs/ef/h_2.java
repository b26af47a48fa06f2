// Stand-in for io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver (final) under the first commit's renamed
// name ef.h_2: wraps a real one (onSuccess, onError consumers) and hands each call on.
package ef;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public class h_2<T> implements SingleObserver<T>, Disposable {
    private final ConsumerSingleObserver<T> real;

    public h_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.real = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public void onSubscribe(Disposable d) {
        real.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        real.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        real.onError(e);
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
