// Stand-in for io.reactivex.rxjava3.core.Scheduler under the first commit's renamed name ve.q_2: hands each call on to
// the real scheduler, looked up at each call (so RxJavaPlugins / RxAndroidPlugins hooks apply as they do to the real
// one).
package ve;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public class q_2 extends Scheduler {
    private final Supplier<Scheduler> real;

    public q_2(Supplier<Scheduler> real) {
        this.real = real;
    }

    @Override
    public Worker createWorker() {
        return real.get().createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return real.get().now(unit);
    }

    @Override
    public void start() {
        real.get().start();
    }

    @Override
    public void shutdown() {
        real.get().shutdown();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        return real.get().scheduleDirect(run);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return real.get().scheduleDirect(run, delay, unit);
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        return real.get().schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }
}
