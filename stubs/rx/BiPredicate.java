// Stand-in for io.reactivex.rxjava3.functions.BiPredicate under the first commit's renamed name rx.BiPredicate: the
// same interface.
package rx;

public interface BiPredicate<T1, T2> extends io.reactivex.rxjava3.functions.BiPredicate<T1, T2> {
}
