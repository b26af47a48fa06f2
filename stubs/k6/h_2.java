// Stand-in for com.google.android.exoplayer2.util.Consumer under the first commit's renamed name k6.h_2: accept hands on to e.
package k6;

import com.google.android.exoplayer2.util.Consumer;

public interface h_2<T> extends Consumer<T> {
    void e(T t);

    @Override
    default void accept(T t) {
        e(t);
    }
}
