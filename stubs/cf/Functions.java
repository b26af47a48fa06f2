// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the first commit's renamed name cf.Functions:
// its own constants (c the empty Action, d the empty Consumer, e the missing-onError Consumer).
package cf;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class Functions {
    public static final Action c = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
    public static final Consumer<Object> d = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
    public static final Consumer<Throwable> e = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;

    private Functions() {
    }
}
