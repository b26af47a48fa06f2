/*
 * A one-argument Kotlin function that takes any error and returns Unit, shared through the single
 * INSTANCE.
 */
package app.savedarticles;

public final class ErrorSwallowingFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ErrorSwallowingFunction INSTANCE = new ErrorSwallowingFunction();

    public ErrorSwallowingFunction() {
        super(1);
    }

    // The error is ignored.
    @Override
    public Object invoke(Object error) {
        return kotlin.Unit.INSTANCE;
    }
}
