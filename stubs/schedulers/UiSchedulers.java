// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name
// schedulers.UiSchedulers: mainThread is mainThread.
package schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
