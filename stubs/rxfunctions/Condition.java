// Stand-in for io.reactivex.rxjava3.functions.Predicate under the first commit's renamed name rxfunctions.Condition:
// the same interface.
package rxfunctions;

import io.reactivex.rxjava3.functions.Predicate;

public interface Condition<T> extends Predicate<T> {
}
