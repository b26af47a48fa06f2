// Stand-in for com.google.android.exoplayer2.util.ListenerSet under the first commit's renamed name listeners.ListenerGroup: its Event and IterationFinishedEvent (whose FlagSet reaches the implementor as EventFlags).
package listeners;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

public final class ListenerGroup {
    public interface Event<T> extends ListenerSet.Event<T> {
    }

    public interface IterationFinishedEvent<T> extends ListenerSet.IterationFinishedEvent<T> {
        void invoke(T listener, EventFlags eventFlags);

        @Override
        default void invoke(T listener, FlagSet eventFlags) {
            invoke(listener, new EventFlags(eventFlags));
        }
    }
}
