// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the first commit's renamed name cf.a_2: its own
// constants (c the empty Action, d the empty Consumer, e the missing-onError Consumer, i_2 the HashSet supplier).
package cf;

import java.util.Set;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class a_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer<Object> d = Functions.emptyConsumer();
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    private a_2() {
    }

    /** Functions.HashSetSupplier. */
    public static final class i_2 {
        public static final Supplier<Set<Object>> INSTANCE = Functions.createHashSet();

        private i_2() {
        }
    }
}
