// Stand-in for RxAndroid's AndroidSchedulers under the first commit's renamed name app.dispatch.AppDispatchers: MAIN = mainThread().
package app.dispatch;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class AppDispatchers {
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();

    private AppDispatchers() {
    }
}
