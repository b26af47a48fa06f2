// Stand-in for io.reactivex.rxjava3.internal.functions.Functions under the first commit's renamed name
// rxhelpers.Conditions: ALWAYS_TRUE is the library's own always-true Predicate (Functions.alwaysTrue()).
package rxhelpers;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class Conditions {
    public static final Predicate<Object> ALWAYS_TRUE = Functions.alwaysTrue();

    private Conditions() {
    }
}
