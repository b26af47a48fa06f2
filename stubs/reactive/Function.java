// Stand-in for io.reactivex.rxjava3.functions.Function under the first commit's renamed name reactive.Function: the
// same interface.
package reactive;

public interface Function<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
