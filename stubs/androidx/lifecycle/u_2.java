// Stand-in for androidx.lifecycle.Observer under the first commit's renamed name androidx.lifecycle.u_2:
// a = onChanged.
package androidx.lifecycle;

public interface u_2<T> extends Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
