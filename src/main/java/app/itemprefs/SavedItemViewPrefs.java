/*
 * Immutable display settings for saved-article items (item type, image type, font size and whether
 * actions show), with value equality and a masked copy that replaces only chosen fields.
 * SavedItemConsumer builds each new value with copy, starting from the prefs an adapter already
 * holds.
 */
package app.itemprefs;


import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SavedItemViewPrefs
{
    public final String itemType;
    public final String imageType;
    public final double fontSize;
    public final boolean showActions;

    public SavedItemViewPrefs(String itemType,
                              boolean showActions, String imageType, double fontSize) {
        this.itemType = itemType;
        this.showActions = showActions;
        this.imageType = imageType;
        this.fontSize = fontSize;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof SavedItemViewPrefs))
            return false;

        SavedItemViewPrefs other = (SavedItemViewPrefs) obj;
        if (!Intrinsics.areEqual(itemType, other.itemType))
            return false;
        if (showActions != other.showActions)
            return false;
        if (!Intrinsics.areEqual(imageType, other.imageType))
            return false;
        // Boxing makes the comparison use Double.equals, which compares bit patterns: NaN equals
        // NaN and 0.0 differs from -0.0, consistent with the doubleToLongBits used in hashCode.
        if (!Intrinsics.areEqual((Double) fontSize, (Double) other.fontSize))
            return false;

        return true;
    }

    public int hashCode() {
        // Mixes the fields in the same order equals checks them, multiplying by 31 at each step,
        // so equal prefs give equal hashes.
        int i = (31) * (itemType.hashCode())
                + (showActions ? 1 : 0);
        i = (imageType.hashCode() + 31 * i) * 31;
        long temp = Double.doubleToLongBits(fontSize);
        return i + (int) (temp ^ (temp >>> 32));
    }

    public String toString() {
        return new StringBuilder("SavedItemViewPrefs(itemType=").append(itemType).append(", showActions=").append(showActions)
                .append(", imageType=").append(imageType).append(", fontSize=").append(fontSize).append(')')
                .toString();
    }

    // Each set bit in the mask takes that value from the current prefs instead of the argument.
    public static SavedItemViewPrefs copy(SavedItemViewPrefs current, String newItemType,
                                          boolean newShowActions, String newImageType, double newFontSize, int i)
    {
        if ((i & 1) != 0) {
            newItemType = current.itemType;
        }

        if ((i & 2) != 0) {
            newShowActions = current.showActions;
        }

        if ((i & 4) != 0) {
            newImageType = current.imageType;
        }

        if ((i & 8) != 0) {
            newFontSize = current.fontSize;
        }

        // The null checks run after the mask is applied, so a caller may pass null for a field
        // whose mask bit takes it from current. A null that is still left after the mask throws.
        Objects.requireNonNull(current);
        Intrinsics.checkNotNullParameter(newItemType, "itemType");
        Intrinsics.checkNotNullParameter(newImageType, "imageType");
        return new SavedItemViewPrefs(newItemType,
                newShowActions, newImageType, newFontSize);
    }
}
