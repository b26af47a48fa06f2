// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name
// mainthread.Schedulers: mainThread (handed on as the reactive.Scheduler stand-in).
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class Schedulers {
    private static final reactive.Scheduler MAIN_THREAD = new reactive.Scheduler(AndroidSchedulers::mainThread);

    private Schedulers() {
    }

    public static reactive.Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
