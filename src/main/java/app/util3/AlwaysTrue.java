package app.util3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Function that returns true, with or without an argument. */
public final class AlwaysTrue implements Function0, Function1 {
    /**
     * Shared stateless instance for places that expect either a no-argument or a one-argument
     * function.
     */
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    @Override
    public Object invoke() {
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object ignored) {
        return Boolean.TRUE;
    }
}
