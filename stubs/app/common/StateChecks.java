// Stand-in for dagger.hilt.internal.Preconditions under the first commit's renamed name app.common.StateChecks:
// checkState, handed on.
package app.common;

import dagger.hilt.internal.Preconditions;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }
}
