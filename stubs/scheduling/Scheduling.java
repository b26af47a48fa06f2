// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the first commit's renamed name scheduling.Scheduling:
// IO is Schedulers.io() (looked up at each use).
package scheduling;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class Scheduling {
    public static final ve.q_2 IO = new ve.q_2(Schedulers::io);

    private Scheduling() {
    }
}
