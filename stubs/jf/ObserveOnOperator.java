// Stand-in for io.reactivex.rxjava3.internal.operators.single.SingleObserveOn under the first commit's renamed name
// jf.ObserveOnOperator: its SchedulingObserver is the library's ObserveOnSingleObserver (package-private there), done
// in plain code: it hands the upstream's success or error to the downstream observer on the given scheduler
// (operators.ObserveOnSingle.ObserveOnObserver, the same under another renamed name, extends it).
package jf;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class ObserveOnOperator {
    private ObserveOnOperator() {
    }

    public static class SchedulingObserver<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {
        private final SingleObserver<? super T> downstream;
        private final Scheduler scheduler;
        private T value;
        private Throwable error;

        public SchedulingObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            Throwable e = error;
            if (e != null) {
                downstream.onError(e);
            } else {
                downstream.onSuccess(value);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
