// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name reactive.Consumer: the
// same interface.
package reactive;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
