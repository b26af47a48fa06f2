// Stand-in for dagger.Lazy under the first commit's renamed name ke.a_2.
package ke;

import dagger.Lazy;

public interface a_2<T> extends Lazy<T> {
}
