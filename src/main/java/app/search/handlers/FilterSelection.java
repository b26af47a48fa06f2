/*
 * Carries a search's filter options, grouped under a group name, together with the callback meant
 * to receive the chosen groups. Value equality covers both fields, and getCountString totals the
 * selected options across every group.
 */
package app.search.handlers;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/*
 * The filter options, grouped by name, together with the callback that receives the
 * chosen selection.
 */
public final class FilterSelection {

    public final Map<String, List<FilterSelectionItem>> filterOptionGroups;

    public final Function1<Map<String, ? extends List<FilterSelectionItem>>, Unit> result;

    public FilterSelection(
            Map<String, ? extends List<FilterSelectionItem>> filterOptionGroups,
            Function1<? super Map<String, ? extends List<FilterSelectionItem>>, Unit> result) {
        // The casts only change the static types; the caller's map and function objects are stored
        // as they are, so later changes to that map show through here.
        this.filterOptionGroups = (Map<String, List<FilterSelectionItem>>) (Map) filterOptionGroups;
        this.result = (Function1<Map<String, ? extends List<FilterSelectionItem>>, Unit>) (Function1) result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FilterSelection)) {
            return false;
        }
        FilterSelection other = (FilterSelection) object;
        if (!Intrinsics.areEqual(this.filterOptionGroups, other.filterOptionGroups)) {
            return false;
        }
        if (Intrinsics.areEqual(this.result, other.result)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash follows equals by combining both fields.
        return this.result.hashCode() + (this.filterOptionGroups.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "FilterSelection(filterOptionGroups=" + this.filterOptionGroups
                + ", result=" + this.result + ')';
    }

    /** How many filter options are selected, as the search tab's filter badge shows it. */
    public String getCountString() {
        // Counts selected options across all groups: groups {Feeds: [selected, not selected],
        // Sites: [selected]} give "2", and an empty map or no selected option gives "0".
        int count = 0;
        for (List<FilterSelectionItem> group : filterOptionGroups.values()) {
            for (FilterSelectionItem item : group) {
                if (item.isSelected) {
                    count++;
                }
            }
        }
        return String.valueOf(count);
    }
}
