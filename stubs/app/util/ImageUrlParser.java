// Stand-in for an R8-merged helper class (kotlin CollectionsKt) under the first commit's renamed name app.util.ImageUrlParser.
package app.util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImageUrlParser {
    private ImageUrlParser() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
