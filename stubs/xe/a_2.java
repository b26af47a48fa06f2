// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the first commit's renamed name xe.a_2:
// a is mainThread (handed on as the ve.q_2 scheduler stand-in).
package xe;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private static final ve.q_2 MAIN_THREAD = new ve.q_2(AndroidSchedulers::mainThread);

    private a_2() {
    }

    public static ve.q_2 a() {
        return MAIN_THREAD;
    }
}
