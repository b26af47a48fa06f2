// Stand-in for kotlin.collections.CollectionsKt (__IterablesKt) under the first commit's renamed name xf.g_2: A = collectionSizeOrDefault, B = flatten.
package xf;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class g_2 {
    private g_2() {
    }

    public static <T> int A(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> B(Iterable<? extends Iterable<? extends T>> iterable) {
        return CollectionsKt.flatten(iterable);
    }
}
