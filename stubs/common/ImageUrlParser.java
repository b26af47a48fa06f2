// Stand-in for an R8-merged helper class (kotlin CollectionsKt) under the first commit's renamed name common.ImageUrlParser.
package common;

import dagger.hilt.internal.Preconditions;
import kotlin.collections.CollectionsKt;

public final class ImageUrlParser {
    private ImageUrlParser() {
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
