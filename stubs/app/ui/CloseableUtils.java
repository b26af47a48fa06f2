// Stand-in for kotlin.io.CloseableKt under the first commit's renamed name app.ui.CloseableUtils: closeFinally.
package app.ui;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
