/*
 * A one-argument Kotlin function that takes a Throwable, does nothing with it and returns Unit, so
 * an error callback can be filled without handling the error; every caller shares INSTANCE.
 */
package app.widget.configuration;

public final class ErrorIgnorer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    public ErrorIgnorer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Throwable argument fails this cast with ClassCastException, and a null one passes
        // the cast but is rejected by the null checks below.
        Throwable error = (Throwable) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "<this>");
        return kotlin.Unit.INSTANCE;
    }
}
