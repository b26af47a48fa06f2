package iterables;

import java.util.Collection;

/** The expected size of an iterable: its size where it is a collection, else the default (kotlin's collectionSizeOrDefault). */
public final class IterableSizes {
    private IterableSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
