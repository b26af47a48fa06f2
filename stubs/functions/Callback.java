// Stand-in for io.reactivex.rxjava3.functions.BiConsumer under the first commit's renamed name functions.Callback: the
// same interface.
package functions;

import io.reactivex.rxjava3.functions.BiConsumer;

public interface Callback<T1, T2> extends BiConsumer<T1, T2> {
}
