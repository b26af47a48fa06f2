// Stand-in for kotlin.collections.CollectionsKt (___CollectionsKt) under the first commit's renamed name xf.k_2: G = first, H = firstOrNull, M = last, N = plus, Q = take, T = toList, U = toLongArray, W = toMutableList.
package xf;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {
    }

    public static <T> T G(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    public static <T> T H(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T M(Iterable<? extends T> iterable) {
        return CollectionsKt.last(iterable);
    }

    public static <T> List<T> N(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> Q(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static <T> List<T> T(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static long[] U(Collection<Long> collection) {
        return CollectionsKt.toLongArray(collection);
    }

    public static <T> List<T> W(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
