// Stand-in for kotlin.collections.CollectionsKt under the first commit's renamed name app.collections.CollectionUtils: add = addAll.
package app.collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> boolean add(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
