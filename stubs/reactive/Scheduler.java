// Stand-in for io.reactivex.rxjava3.core.Scheduler under the first commit's renamed name reactive.Scheduler: the ve.q_2
// wrapper, which hands each call on to the real scheduler.
package reactive;

import java.util.function.Supplier;

public final class Scheduler extends ve.q_2 {
    public Scheduler(Supplier<io.reactivex.rxjava3.core.Scheduler> real) {
        super(real);
    }
}
