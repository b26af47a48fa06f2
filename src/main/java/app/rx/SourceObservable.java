package app.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Emits the current value to each observer right after subscribing it.
 */
public abstract class SourceObservable<T> extends Observable<T> {
  public abstract void subscribeSource(Observer<? super T> observer);

  public abstract T getValue();

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    // The observer is hooked into the source before the current value is read, so a change made in
    // between reaches it rather than being lost.
    subscribeSource(observer);
    observer.onNext(getValue());
  }

  // Subscribes observers without emitting the current value first.
  public final class DelegatingObservable extends Observable<T> {

    @Override
    public void subscribeActual(Observer<? super T> observer) {
      subscribeSource(observer);
    }
  }
}
