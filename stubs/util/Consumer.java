// Stand-in for io.reactivex.rxjava3.functions.Consumer under the first commit's renamed name util.Consumer: the same
// interface.
package util;

public interface Consumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
