/*
 * Orders two LangRegion objects by their displayName fields, leaving the comparison itself to
 * UiUtils.compareValues; any other argument type fails the cast.
 */
package app.lang;

import com.dradedex.mrga.feature.assistant.googlenews.lang.LangRegion;

import java.util.Comparator;

import feature.view.widgets.UiUtils;

public final class LangRegionComparatorSecondary<T> implements Comparator {
    @Override
    public final int compare(Object langRegion, Object t1) {
        return UiUtils.compareValues(((LangRegion) langRegion).displayName, ((LangRegion) t1).displayName);
    }
}
