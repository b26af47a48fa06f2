// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the first commit's renamed name tf.SchedulerProvider:
// IO is Schedulers.io() (looked up at each use).
package tf;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerProvider {
    public static final ve.q_2 IO = new ve.q_2(Schedulers::io);

    private SchedulerProvider() {
    }
}
