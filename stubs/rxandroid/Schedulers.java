// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name
// rxandroid.Schedulers: mainThread is mainThread.
package rxandroid;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
