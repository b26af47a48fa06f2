// Stand-in for kotlinx.coroutines.BuildersKt (R8-merged with SetsKt) under the first commit's renamed name app.widget.configuration.Builders: launch (reads the defaults mask; R8 passes the CoroutineStart as its ordinal), setOf.
package app.widget.configuration;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Builders {
    private Builders() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int defaults, Object unused) {
        CoroutineContext coroutineContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart coroutineStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT
                : start instanceof Integer ? CoroutineStart.values()[(Integer) start] : (CoroutineStart) start;
        return BuildersKt.launch(scope, coroutineContext, coroutineStart, block);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
