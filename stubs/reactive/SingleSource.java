// Stand-in for io.reactivex.rxjava3.core.SingleSource under the first commit's renamed name reactive.SingleSource: the
// same interface (the ve.r_2 Single stand-in implements it).
package reactive;

public interface SingleSource<T> extends io.reactivex.rxjava3.core.SingleSource<T> {
}
