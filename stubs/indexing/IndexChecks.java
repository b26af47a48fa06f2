// Stand-in for kotlin.collections.CollectionsKt under the first commit's renamed name indexing.IndexChecks.
package indexing;

import kotlin.collections.CollectionsKt;

public final class IndexChecks {
    private IndexChecks() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
