// Stand-in for com.google.android.exoplayer2.util.ListenerSet under the first commit's renamed name k6.n_2: its Event (a_2), whose invoke hands on to b.
package k6;

import com.google.android.exoplayer2.util.ListenerSet;

public final class n_2 {
    public interface a_2<T> extends ListenerSet.Event<T> {
        void b(T listener);

        @Override
        default void invoke(T listener) {
            b(listener);
        }
    }
}
