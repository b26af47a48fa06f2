// Stand-in for kotlin.collections.CollectionsKt under the first commit's renamed name xf.CollectionsKt: A = collectionSizeOrDefault.
package xf;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> int A(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
