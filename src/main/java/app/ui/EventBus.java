/*
 * A process-wide event channel. post writes an event into one shared MutableValue. subscribe
 * listens to that value, keeps only the items the filter built from ofType lets through, and
 * delivers them on AppDispatchers.MAIN. Both subscribe overloads build the same chain and differ
 * only in the consumer type, and errors go to ErrorHandlers.ON_ERROR. Each returned Disposable
 * stays subscribed until the caller disposes it.
 */
package app.ui;

import app.dispatch.AppDispatchers;
import app.belberia.Dispatcher;
import relay.MutableValue;
import rxfunctions.Consumer;
import rxinternal.ErrorHandlers;
import rxoperators.ObservableFilter;
import rxoperators.ObservableSubscriber;

public final class EventBus {
    public static final EventBus INSTANCE = null;
    public static final MutableValue<DefaultBase> bus = new MutableValue<>();

    public static final void post(DefaultBase withType) {
        bus.setValue(withType);
    }

    public static final <T> io.reactivex.rxjava3.disposables.Disposable subscribe(Class<T> ofType, Consumer<T> consumer) {
        return new ObservableSubscriber(new ObservableFilter(bus, new Dispatcher(ofType)), AppDispatchers.MAIN).subscribe(consumer, ErrorHandlers.ON_ERROR, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER);
    }

    /** The same for a consumer written as RxJava's own Consumer (the OPML import's merged consumer). */
    public static final <T> io.reactivex.rxjava3.disposables.Disposable subscribe(Class<T> ofType, io.reactivex.rxjava3.functions.Consumer<? super T> consumer) {
        return new ObservableSubscriber(new ObservableFilter(bus, new Dispatcher(ofType)), AppDispatchers.MAIN).subscribe(consumer, ErrorHandlers.ON_ERROR, ErrorHandlers.EMPTY_ACTION, ErrorHandlers.EMPTY_CONSUMER);
    }
}
