// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the first commit's renamed name xe.SchedulerProvider:
// io is Schedulers.io().
package xe;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }
}
