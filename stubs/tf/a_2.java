// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the first commit's renamed name tf.a_2: c is the IO
// scheduler (Schedulers.io(), looked up at each use).
package tf;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    public static final ve.q_2 c = new ve.q_2(Schedulers::io);

    private a_2() {
    }
}
