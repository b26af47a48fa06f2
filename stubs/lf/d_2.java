// Stand-in for io.reactivex.rxjava3.internal.schedulers.ExecutorScheduler (final) under the first commit's renamed name
// lf.d_2: the ve.q_2 wrapper around Schedulers.from(executor, interruptible).
package lf;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class d_2 extends ve.q_2 {
    public d_2(Executor executor, boolean interruptible) {
        super(fixed(Schedulers.from(executor, interruptible)));
    }

    private static Supplier<Scheduler> fixed(Scheduler scheduler) {
        return () -> scheduler;
    }
}
