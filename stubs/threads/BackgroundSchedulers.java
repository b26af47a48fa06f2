// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the first commit's renamed name
// threads.BackgroundSchedulers: io is Schedulers.io() (looked up at each use).
package threads;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class BackgroundSchedulers {
    public static final ve.q_2 io = new ve.q_2(Schedulers::io);

    private BackgroundSchedulers() {
    }
}
