// Stand-in for com.jakewharton.rxrelay3.BehaviorRelay (final) under the first commit's renamed name
// values.MutableValue: wraps a real one and hands each call on (setValue is accept). The other renamed names of
// BehaviorRelay extend it.
package values;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observer;

public class MutableValue<T> extends Relay<T> {
    public final BehaviorRelay<T> real = BehaviorRelay.create();

    public MutableValue() {
    }

    public void setValue(T value) {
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
