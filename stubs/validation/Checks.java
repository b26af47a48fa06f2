// Stand-in for dagger.hilt.internal.Preconditions under the first commit's renamed name validation.Checks:
// checkState, handed on.
package validation;

import dagger.hilt.internal.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
