// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name
// xe.MainThreadSchedulers: mainThread (handed on as the ve.ThreadScheduler stand-in).
package xe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import ve.ThreadScheduler;

public final class MainThreadSchedulers {
    private static final ThreadScheduler MAIN_THREAD = new ThreadScheduler(AndroidSchedulers::mainThread);

    private MainThreadSchedulers() {
    }

    public static ThreadScheduler mainThread() {
        return MAIN_THREAD;
    }
}
