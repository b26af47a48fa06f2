package app.util3;

import functions.Function0;
import functions.Function1;

/** Function that returns true, with or without an argument. */
public final class AlwaysTrue implements Function0, Function1 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    @Override
    public Object d() {
        return Boolean.TRUE;
    }

    @Override
    public Object b(Object ignored) {
        return Boolean.TRUE;
    }
}
