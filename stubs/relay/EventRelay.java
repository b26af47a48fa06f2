// Stand-in for com.jakewharton.rxrelay3.PublishRelay (final) under the first commit's renamed name relay.EventRelay:
// the s9.c_2 wrapper, which hands each call on to a real one.
package relay;

public final class EventRelay<T> extends s9.c_2<T> {
    public EventRelay() {
    }
}
