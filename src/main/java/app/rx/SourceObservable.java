package app.rx;

import reactive.Flow;
import reactive.Observer;

/**
 * Emits the current value to each observer right after subscribing it.
 */
public abstract class SourceObservable<T> extends Flow<T> {
  public abstract void subscribeSource(Observer<? super T> observer);

  public abstract T getValue();

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    subscribeSource(observer);
    observer.onNext(getValue());
  }

  // Subscribes observers without emitting the current value first.
  public final class DelegatingObservable extends Flow<T> {

    @Override
    public void subscribeActual(Observer<? super T> observer) {
      subscribeSource(observer);
    }
  }
}
