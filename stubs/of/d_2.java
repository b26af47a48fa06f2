// Stand-in for io.reactivex.rxjava3.internal.util.ExceptionHelper under the first commit's renamed name of.d_2: d is
// wrapOrThrow.
package of;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class d_2 {
    private d_2() {
    }

    public static RuntimeException d(Throwable error) {
        return ExceptionHelper.wrapOrThrow(error);
    }
}
