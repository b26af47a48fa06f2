// Stand-in for com.google.common.collect.ImmutableSet under the first commit's renamed name i9.j_2: j =
// construct(n, elements), the set as an ImmutableSet; l = its largest hash table size.
package i9;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Set;

public final class j_2<E> extends ForwardingSet<E> {
    /** ImmutableSet.MAX_TABLE_SIZE (its own is not public). */
    public static final int l = 1 << 30;

    private final ImmutableSet<E> set;

    private j_2(ImmutableSet<E> set) {
        this.set = set;
    }

    @Override
    protected Set<E> delegate() {
        return set;
    }

    @SuppressWarnings("unchecked")
    public static <E> j_2<E> j(int n, Object... elements) {
        return new j_2<>((ImmutableSet<E>) ImmutableSet.copyOf(Arrays.asList(elements).subList(0, n)));
    }
}
