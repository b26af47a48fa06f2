// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name rx.Consumer: the same
// interface.
package rx;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
