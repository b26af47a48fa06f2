// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name callbacks.Consumer: the
// same interface.
package callbacks;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
