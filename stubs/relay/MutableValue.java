// Stand-in for com.jakewharton.rxrelay3.BehaviorRelay (final) under the first commit's renamed name relay.MutableValue:
// the values.MutableValue wrapper, which hands each call on to a real one.
package relay;

public final class MutableValue<T> extends values.MutableValue<T> {
    public MutableValue() {
    }
}
