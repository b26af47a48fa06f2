// Stand-in for an R8-merged helper class (kotlin CollectionsKt) under the first commit's renamed name images.ImageUrlParser: parse = listOf(element).
package images;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImageUrlParser {
    private ImageUrlParser() {
    }

    public static <T> List<T> parse(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
