// Stand-in for kotlinx.coroutines.BuildersKt (R8-merged with RangesKt) under the first commit's renamed name ld.i_2: B = launch$default (reads the defaults mask; R8 passes the CoroutineStart as its ordinal), k = coerceAtMost.
package ld;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class i_2 {
    private i_2() {
    }

    public static Job B(CoroutineScope scope, CoroutineContext context, Object start, Function2 block, int defaults, Object unused) {
        CoroutineContext coroutineContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart coroutineStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT
                : start instanceof Integer ? CoroutineStart.values()[(Integer) start] : (CoroutineStart) start;
        return BuildersKt.launch(scope, coroutineContext, coroutineStart, block);
    }

    public static long k(long value, long maximumValue) {
        return RangesKt.coerceAtMost(value, maximumValue);
    }
}
