// Stand-in for dagger.hilt.internal.Preconditions under the first commit's renamed name checks.Preconditions:
// checkState, handed on.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
