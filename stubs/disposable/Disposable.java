// Stand-in for io.reactivex.rxjava3.disposables.Disposable under the first commit's renamed name disposable.Disposable:
// the same interface (disposable.RunnableDisposable implements it).
package disposable;

public interface Disposable extends io.reactivex.rxjava3.disposables.Disposable {
}
