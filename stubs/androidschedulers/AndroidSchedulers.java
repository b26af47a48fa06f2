// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name
// androidschedulers.AndroidSchedulers: mainThread (handed on as the reactivex.Scheduler stand-in).
package androidschedulers;

public final class AndroidSchedulers {
    private static final reactivex.Scheduler MAIN_THREAD =
            new reactivex.Scheduler(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers::mainThread);

    private AndroidSchedulers() {
    }

    public static reactivex.Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
