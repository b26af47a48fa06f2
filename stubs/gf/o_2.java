// Stand-in for io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax under the first
// commit's renamed name gf.o_2: INSTANCE is the library's own (requests everything on subscribe).
package gf;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;

public final class o_2 {
    public static final Consumer<Subscription> INSTANCE = FlowableInternalHelper.RequestMax.INSTANCE;

    private o_2() {
    }
}
