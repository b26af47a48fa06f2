// Stand-in for io.reactivex.rxjava3.functions.Function under the first commit's renamed name functions.Function: the
// same interface.
package functions;

public interface Function<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
