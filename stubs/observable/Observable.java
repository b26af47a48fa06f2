// Stand-in for io.reactivex.rxjava3.core.Observable under the first commit's renamed name observable.Observable: the
// ve.l_2 wrapper (the renamed Observable stand-ins that the first commit types as observable.Observable extend it).
package observable;

import io.reactivex.rxjava3.core.ObservableSource;

public class Observable<T> extends ve.l_2<T> {
    public Observable(ObservableSource<T> source) {
        super(source);
    }
}
