// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name
// mainthread.MainThreadSchedulers: mainThread is mainThread.
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
