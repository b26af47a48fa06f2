// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the first commit's renamed name
// schedulers.IoSchedulers: io is Schedulers.io(), computation is Schedulers.computation() (looked up at each use).
package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class IoSchedulers {
    public static final ve.q_2 io = new ve.q_2(Schedulers::io);
    public static final ve.q_2 computation = new ve.q_2(Schedulers::computation);

    private IoSchedulers() {
    }
}
