// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the first commit's renamed name
// defaults.Functions: the library's own constants, under the names the first commit gives them.
package defaults;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class Functions {
    public static final Action EMPTY_ACTION = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
    public static final Consumer<Object> EMPTY_CONSUMER = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
    public static final Consumer<Throwable> ON_ERROR_MISSING = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;

    private Functions() {
    }
}
