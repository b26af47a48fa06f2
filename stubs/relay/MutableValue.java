// Stand-in for com.jakewharton.rxrelay3.BehaviorRelay (final) under the first commit's renamed name relay.MutableValue:
// the values.MutableValue wrapper, which hands each call on to a real one (onNext, as the first commit also calls it,
// is accept).
package relay;

public final class MutableValue<T> extends values.MutableValue<T> {
    public MutableValue() {
    }

    public void onNext(T value) {
        real.accept(value);
    }
}
