// Stand-in for kotlinx.coroutines.BuildersKt (R8-merged with LazyKt) under the first commit's renamed name app.widget.configuration.BuildersKt: launch$default and launch (reads the defaults mask; R8 passes the CoroutineStart as its ordinal), lazy.
package app.widget.configuration;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class BuildersKt {
    private BuildersKt() {
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int defaults, Object unused) {
        CoroutineContext coroutineContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart coroutineStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT
                : start instanceof Integer ? CoroutineStart.values()[(Integer) start] : (CoroutineStart) start;
        return kotlinx.coroutines.BuildersKt.launch(scope, coroutineContext, coroutineStart, block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int defaults, Object unused) {
        return launch$default(scope, context, start, block, defaults, unused);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
