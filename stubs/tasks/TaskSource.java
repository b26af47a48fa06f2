// Stand-in for io.reactivex.rxjava3.core.Observer under the first commit's renamed name tasks.TaskSource (the observer
// that app.util.Preconditions.checkMainThread reports to): onStart is onSubscribe.
package tasks;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public interface TaskSource<T> extends Observer<T> {
    default void onStart(Disposable disposable) {
        onSubscribe(disposable);
    }
}
