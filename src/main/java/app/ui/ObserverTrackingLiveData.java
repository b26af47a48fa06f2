/*
 * A MediatorLiveData that registers each observer through a wrapper and forwards only values set
 * while that wrapper was registered. setValue marks every wrapper pending, and a wrapper clears
 * the flag when it delivers. A value already present when an observer is added is therefore not
 * passed on when LiveData first dispatches it. Example: after setValue("a"), observe(owner, o)
 * makes LiveData hand "a" to the new wrapper, but pending is false, so o sees nothing until the
 * next setValue. The observers set mirrors the wrappers registered with LiveData, which
 * removeObserver relies on.
 */
package app.ui;

import java.util.Iterator;

import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public class ObserverTrackingLiveData<T> extends MediatorLiveData<T> {

    public final ArraySet<ObserverWrapper<? super T>> observers = new ArraySet<>(0);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The lookup is by identity, so registering the same observer object again, even with
        // another owner, is ignored and one observer never gets two wrappers.
        final Iterator iterator = observers.iterator();
        Object found = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (
                    ((ObserverWrapper) candidate).observer == observer) {
                found = candidate;
                break;
            }
        }

        if (((ObserverWrapper) found) == null) {
            final ObserverWrapper wrapper = new ObserverWrapper(observer);
            this.observers.add(wrapper);
            super.observe(owner, (Observer) wrapper);
        }
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        final Iterator iterator = observers.iterator();
        Object found = null;
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (
                    ((ObserverWrapper) candidate).observer == observer) {
                found = candidate;
                break;
            }
        }

        if (((ObserverWrapper) found) == null) {
            final ObserverWrapper wrapper = new ObserverWrapper(observer);
            this.observers.add(wrapper);
            super.observeForever((Observer) wrapper);
        }
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // LiveData passes the wrapper itself here, for example when a lifecycle owner is
        // destroyed, so this branch keeps the set in step. A wrapper not in the set falls through
        // and finds no match below.
        if (observer instanceof ObserverWrapper && this.observers.remove(observer)) {
            super.removeObserver(observer);
        } else {
            final Iterator iterator = this.observers.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "observers.iterator()");

            while (true) {
                ObserverWrapper wrapper;
                Observer instance;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    // Matches by equals on the wrapped observer and stops at the first match. An
                    // observer that was never registered leaves everything unchanged.
                    instance = ((ObserverWrapper) (wrapper = (ObserverWrapper) iterator.next())).observer;
                } while (!Intrinsics.areEqual(instance, observer));

                iterator.remove();
                super.removeObserver((Observer) wrapper);
                return;
            }
        }
    }

    @Override
    public void setValue(T value) {
        // Pending is set on every wrapper before super.setValue dispatches, so each registered
        // observer is owed exactly this delivery. Like any LiveData.setValue, this must be called
        // on the main thread.
        final Iterator iterator = this.observers.iterator();

        while (iterator.hasNext()) {
            final ObserverWrapper wrapper = (ObserverWrapper) iterator.next();
            wrapper.pending = true;
        }

        super.setValue(value);
    }

    /** Passes the value on to the observers only when it differs from the current one (distinctLiveData). */
    public void notifyObservers(T value) {
        // Skips a value that is the same reference as the current one or equal to it. Example:
        // current "a" with value "a" is skipped; current "a" with value null sets null; current
        // null with value null is skipped.
        if (getValue() != value && (value == null || !value.equals(getValue()))) {
            setValue(value);
        }
    }

    // Forwards a value only when it was set after the wrapper was last notified.
    public static final class ObserverWrapper<T> implements Observer<T> {
        public boolean pending;
        public final Observer<T> observer;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T t) {
            Observer<T> target = this.observer;
            // Delivery clears pending, so a repeat dispatch without a new setValue is dropped.
            if (this.pending) {
                this.pending = false;
                target.onChanged(t);
            }
        }
    }
}
