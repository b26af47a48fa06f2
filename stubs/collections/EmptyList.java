// Stand-in for kotlin.collections.EmptyList under the first commit's renamed name collections.EmptyList: INSTANCE = EmptyList.INSTANCE.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
