// Stand-in for kotlin.collections.CollectionsKt under the first commit's renamed name app.collections.CollectionHelpers.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
