// Stand-in for io.reactivex.rxjava3.internal.functions.Functions.EmptyAction under the first commit's renamed name
// actions.NoOpAction: INSTANCE is the library's own empty Action (Functions.EMPTY_ACTION).
package actions;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class NoOpAction {
    public static final Action INSTANCE = Functions.EMPTY_ACTION;

    private NoOpAction() {
    }
}
