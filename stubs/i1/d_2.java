// Stand-in for an R8-merged lambda class under the first commit's renamed name i1.d_2: w and t are the identity mappers it holds.
package i1;

import io.reactivex.rxjava3.functions.Function;

public final class d_2 implements Function<Object, Object> {
    public static final d_2 w = new d_2();
    public static final d_2 t = new d_2();

    private d_2() {
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
