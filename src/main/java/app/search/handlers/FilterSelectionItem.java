/*
 * Holds one filter option: the name used as its value, the text shown for it and whether it is
 * chosen. All fields are final, so a changed selection needs a new instance. Equality and hash
 * cover all three fields, so the selected and unselected forms of an option are not equal.
 */
package app.search.handlers;

import kotlin.jvm.internal.Intrinsics;

/*
 * Type describing a filter value.
 */
public final class FilterSelectionItem {

    public final String name;

    public final String displayString;

    public final boolean isSelected;

    public FilterSelectionItem(String name, String displayString, boolean isSelected) {
        // Name and display text must not be null; the check throws before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(displayString, "displayString");
        this.name = name;
        this.displayString = displayString;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FilterSelectionItem)) {
            return false;
        }
        FilterSelectionItem other = (FilterSelectionItem) object;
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
        // For a display hash of 3, a name hash of 2 and a selected item: (3 + 2 * 31) * 31 + 1 =
        // 2016.
        return (this.displayString.hashCode() + this.name.hashCode() * 31) * 31 + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FilterSelectionItem(name=" + this.name + ", displayString="
                + this.displayString + ", isSelected=" + this.isSelected + ')';
    }

    /** The value the search's filter query compares (the feed's name or the site). */
    public String getValue() {
        return name;
    }

    /** "1" for a selected option, else "0" (the filter badge counts the selected ones). */
    public String getCountString() {
        return isSelected ? "1" : "0";
    }
}
