// Stand-in for kotlin.collections.CollectionsKt under the first commit's renamed name app.collections.IterableHelpers.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IterableHelpers {
    private IterableHelpers() {
    }

    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> iterable) {
        return CollectionsKt.flatten(iterable);
    }
}
