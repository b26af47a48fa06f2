// Stand-in for the R8-merged helper class that the first commit calls parsing.ImageUrlParser: throwIfFatal =
// RxJava's Exceptions.throwIfFatal.
package parsing;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class ImageUrlParser {
    private ImageUrlParser() {
    }

    public static void throwIfFatal(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
    }
}
