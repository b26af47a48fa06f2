// Stand-in for io.reactivex.rxjava3.core.Observable under the first commit's renamed name rxcore.Flow: combineLatest
// forwards to the real one.
package rxcore;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;

public final class Flow {
    private Flow() {
    }

    public static <T1, T2, R> Observable<R> combineLatest(ObservableSource<? extends T1> source1,
                                                         ObservableSource<? extends T2> source2,
                                                         BiFunction<? super T1, ? super T2, ? extends R> combiner) {
        return Observable.combineLatest(source1, source2, combiner);
    }
}
