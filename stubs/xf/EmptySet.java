// Stand-in for kotlin.collections.EmptySet under the first commit's renamed name xf.EmptySet: INSTANCE = EmptySet.INSTANCE.
package xf;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySet {
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptySet() {
    }
}
