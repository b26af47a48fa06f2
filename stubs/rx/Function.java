// Stand-in for io.reactivex.rxjava3.functions.Function under the first commit's renamed name rx.Function: the same
// interface.
package rx;

public interface Function<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
