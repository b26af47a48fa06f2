// Stand-in for kotlin.collections.EmptyList under the first commit's renamed name xf.l_2: j = EmptyList.INSTANCE.
package xf;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    public static final List j = CollectionsKt.emptyList();

    private l_2() {
    }
}
