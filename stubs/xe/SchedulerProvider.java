// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name
// xe.SchedulerProvider: io() is AndroidSchedulers.mainThread(). Its only caller (the Tumblr assistant) subscribes with it
// to view clicks and text changes, which rxbinding only lets subscribe on the main thread.
package xe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler io() {
        return AndroidSchedulers.mainThread();
    }
}
