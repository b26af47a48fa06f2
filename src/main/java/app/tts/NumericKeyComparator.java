/*
 * Compares Pairs by their first element parsed as a long, so "10" is compared with "9" by value; a
 * non-numeric or null key throws NumberFormatException.
 */
package app.tts;

import feature.view.widgets.UiUtils;

import kotlin.Pair;

import java.util.Comparator;

public final class NumericKeyComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return UiUtils.compare(Long.parseLong((String) ((Pair) obj).getFirst()), Long.parseLong((String) ((Pair) obj2).getFirst()));
    }
}
