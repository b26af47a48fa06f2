// Stand-in for com.google.common.base.Predicate under the first commit's renamed name h9.f_2.
package h9;

import com.google.common.base.Predicate;

public interface f_2<T> extends Predicate<T> {
}
