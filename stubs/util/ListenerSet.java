// Stand-in for com.google.android.exoplayer2.util.ListenerSet under the first commit's renamed name util.ListenerSet: its Event.
package util;

public final class ListenerSet {
    public interface Event<T> extends com.google.android.exoplayer2.util.ListenerSet.Event<T> {
    }
}
