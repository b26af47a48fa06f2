// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name
// rxandroid.Schedulers: mainThread (handed on as the rx.Scheduler stand-in).
package rxandroid;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class Schedulers {
    private static final rx.Scheduler MAIN_THREAD = new rx.Scheduler(AndroidSchedulers::mainThread);

    private Schedulers() {
    }

    public static rx.Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
