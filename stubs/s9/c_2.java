// Stand-in for com.jakewharton.rxrelay3.PublishRelay (final) under the first commit's renamed name s9.c_2: wraps a real
// one and hands each call on (e is accept). The other renamed names of PublishRelay extend it.
package s9;

import com.jakewharton.rxrelay3.PublishRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observer;

public class c_2<T> extends Relay<T> {
    public final PublishRelay<T> real = PublishRelay.create();

    public c_2() {
    }

    public void e(T value) {
        real.accept(value);
    }

    @Override
    public void accept(T value) {
        real.accept(value);
    }

    @Override
    public boolean hasObservers() {
        return real.hasObservers();
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        real.subscribe(observer);
    }
}
