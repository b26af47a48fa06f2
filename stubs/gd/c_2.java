// Stand-in for R8-merged static helpers (Hilt Preconditions and Contexts, kotlin CollectionsKt) under the first commit's renamed name gd.c_2: c = checkState, g = getApplication, l = listOf(element).
package gd;

import java.util.List;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.Preconditions;
import kotlin.collections.CollectionsKt;

public final class c_2 {
    private c_2() {
    }

    public static void c(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static <T> List<T> l(T element) {
        return CollectionsKt.listOf(element);
    }

    public static Application g(Context context) {
        return Contexts.getApplication(context);
    }
}
