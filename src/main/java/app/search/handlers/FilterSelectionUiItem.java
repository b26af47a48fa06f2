/*
 * Holds one option row of the filter list: its group, its name, the text shown and whether it is
 * chosen. copy$default builds a modified copy in which each set bit of the mask keeps the matching
 * field from the source item and each clear bit takes the passed argument. Equality and hash cover
 * all four fields.
 */
package app.search.handlers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class FilterSelectionUiItem {

    public final String displayString;

    public final String group;

    public final boolean isSelected;

    public final String name;

    public FilterSelectionUiItem(String group, String name, String displayString,
            boolean isSelected) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(displayString, "displayString");
        this.group = group;
        this.name = name;
        this.displayString = displayString;
        this.isSelected = isSelected;
    }

    /*
     * Copies item; the bits of mask select the fields that are taken over from it.
     */
    public static FilterSelectionUiItem copy$default(FilterSelectionUiItem item, String group,
            String name, String displayString, boolean isSelected, int mask) {
        String newDisplayString = displayString;
        String newGroup;
        // Bit 1 keeps the group, 2 the name, 4 the display text and 8 the selection. For example,
        // mask 7 with isSelected true keeps the first three fields and selects the copy, while
        // mask 15 reproduces the item.
        if ((mask & 1) != 0) {
            newGroup = item.group;
        } else {
            newGroup = group;
        }
        String newName;
        if ((mask & 2) != 0) {
            newName = item.name;
        } else {
            newName = name;
        }
        if ((mask & 4) != 0) {
            newDisplayString = item.displayString;
        }
        boolean newIsSelected = (mask & 8) != 0 ? item.isSelected : isSelected;
        Objects.requireNonNull(item);
        // A clear bit combined with a null argument fails here, since every string field must be
        // non-null.
        Intrinsics.checkNotNullParameter(newGroup, "group");
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newDisplayString, "displayString");
        return new FilterSelectionUiItem(newGroup, newName, newDisplayString, newIsSelected);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FilterSelectionUiItem)) {
            return false;
        }
        FilterSelectionUiItem other = (FilterSelectionUiItem) object;
        // The group is compared too, so the same option name under two groups gives two distinct
        // items.
        if (!Intrinsics.areEqual(this.group, other.group)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayString, other.displayString)) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31, group first; the boolean adds 1 when
        // selected.
        return (this.displayString.hashCode() + (this.name.hashCode() + this.group.hashCode() * 31) * 31) * 31 + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FilterSelectionUiItem(group=" + this.group + ", name=" + this.name
                + ", displayString=" + this.displayString + ", isSelected="
                + this.isSelected + ')';
    }
}
