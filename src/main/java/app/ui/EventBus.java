package app.ui;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.belberia.Dispatcher;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class EventBus {
    public static final EventBus INSTANCE = null;
    public static final PublishSubject<DefaultBase> bus = PublishSubject.create();

    public static final void post(DefaultBase withType) {
        bus.onNext(withType);
    }

    public static final <T> Disposable subscribe(Class<T> ofType, Consumer<T> consumer) {
        return bus.filter(new Dispatcher(ofType)).map(event -> (T) event).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }
}
