/*
 * Kotlin one-argument function that checks that its argument is a non-null String and returns Unit
 * without doing anything else; INSTANCE is a shared instance.
 */
package feature.view.widgets;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lambda that ignores {@code String} arguments.
 */
public final class IgnoreStringLambda extends Lambda implements Function1 {
    public static final IgnoreStringLambda INSTANCE = new IgnoreStringLambda();
    public IgnoreStringLambda() {
        super(1);
    }
    @Override public Object invoke(Object object) {
        // A non-String argument throws ClassCastException, and null fails checkNotNullParameter.
        String it = (String) object;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
