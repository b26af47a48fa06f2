// Stand-in for kotlin.LazyKt under the first commit's name app.widget.configuration.Lazies: lazy.
package app.widget.configuration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Lazies {
    private Lazies() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
