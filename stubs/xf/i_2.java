// Stand-in for kotlin.collections.CollectionsKt (__MutableCollectionsKt) under the first commit's renamed name xf.i_2: C = addAll.
package xf;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    private i_2() {
    }

    public static <T> boolean C(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
