// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name rxfunctions.Consumer: the
// same interface.
package rxfunctions;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
