// Stand-in for io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable (final) under the
// first commit's renamed name ff.a_2: the ve.a_2 wrapper around a real one.
package ff;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable;

public final class a_2 extends ve.a_2 {
    public a_2(CompletableSource source, CompletableSource next) {
        super(new CompletableAndThenCompletable(source, next));
    }
}
