// Stand-in for kotlin.collections.EmptyList under the first commit's renamed name xf.EmptyList: j = EmptyList.INSTANCE.
package xf;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List j = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
