// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name functions.Consumer: the
// same interface.
package functions;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
