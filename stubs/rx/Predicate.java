// Stand-in for io.reactivex.rxjava3.functions.Predicate under the first commit's renamed name rx.Predicate: the same
// interface.
package rx;

public interface Predicate<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
}
