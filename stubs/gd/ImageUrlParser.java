// Stand-in for an R8-merged helper class (kotlin CollectionsKt, RxJava Exceptions) under the first commit's renamed name gd.ImageUrlParser: l = listOf(element).
package gd;

import java.util.List;

import io.reactivex.rxjava3.exceptions.Exceptions;
import kotlin.collections.CollectionsKt;

public final class ImageUrlParser {
    private ImageUrlParser() {
    }

    public static <T> List<T> l(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void throwIfFatal(Throwable error) {
        Exceptions.throwIfFatal(error);
    }
}
