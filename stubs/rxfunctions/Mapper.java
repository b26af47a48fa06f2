// Stand-in for io.reactivex.rxjava3.functions.Function under the first commit's renamed name rxfunctions.Mapper: the
// same interface.
package rxfunctions;

import io.reactivex.rxjava3.functions.Function;

public interface Mapper<T, R> extends Function<T, R> {
}
