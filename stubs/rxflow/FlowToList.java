// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle (final) under the first commit's
// renamed name rxflow.FlowToList: the ve.r_2 wrapper around a real one.
package rxflow;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle;

public final class FlowToList<T> extends ve.r_2<List<T>> {
    public FlowToList(Flowable<T> source) {
        super(new FlowableToListSingle<>(source));
    }
}
