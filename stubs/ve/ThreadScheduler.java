// Stand-in for io.reactivex.rxjava3.core.Scheduler under the first commit's renamed name ve.ThreadScheduler: the ve.q_2
// wrapper, which hands each call on to the real scheduler.
package ve;

import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Scheduler;

public final class ThreadScheduler extends q_2 {
    public ThreadScheduler(Supplier<Scheduler> real) {
        super(real);
    }
}
