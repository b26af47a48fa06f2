// Stand-in for an R8-merged helper class (kotlin CollectionsKt, Hilt Preconditions, the app's date parser) under the first commit's renamed name util.ImageUrlParser: parse = listOf(element).
package util;

import java.util.Date;
import java.util.List;

import app.rss.RssParser;
import dagger.hilt.internal.Preconditions;
import kotlin.collections.CollectionsKt;

public final class ImageUrlParser {
    private ImageUrlParser() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** The feed item's publication date, read as the app's feed parser reads it. */
    public static Date parseDate(String value) {
        return RssParser.parseDate(value);
    }

    public static <T> List<T> parse(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
