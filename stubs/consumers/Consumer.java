// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name consumers.Consumer: the
// same interface.
package consumers;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
