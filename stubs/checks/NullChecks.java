// Stand-in for kotlin.jvm.internal.Intrinsics under the first commit's renamed name checks.NullChecks: hands each check on.
package checks;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkArgumentNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkValueNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
