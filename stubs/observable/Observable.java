// Stand-in for io.reactivex.rxjava3.core.Observable under the first commit's renamed name observable.Observable: the
// ve.l_2 wrapper (the renamed Observable stand-ins that the first commit types as observable.Observable extend it).
package observable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;

public class Observable<T> extends ve.l_2<T> {
    public Observable(ObservableSource<T> source) {
        super(source);
    }

    /** throttle(window, unit): throttleFirst, observed on through {@link Throttled#observeOn}. */
    public Throttled<T> throttle(long windowDuration, TimeUnit unit) {
        return new Throttled<>(throttleFirst(windowDuration, unit));
    }

    /** Throttled items: observeOn hands them on to the ve.l_2 wrapper (with its four-argument subscribe). */
    public static final class Throttled<T> {
        private final io.reactivex.rxjava3.core.Observable<T> source;

        Throttled(io.reactivex.rxjava3.core.Observable<T> source) {
            this.source = source;
        }

        public ve.l_2<T> observeOn(Scheduler scheduler) {
            return new ve.l_2<>(source.observeOn(scheduler));
        }
    }
}
