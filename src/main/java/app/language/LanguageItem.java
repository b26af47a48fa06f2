/*
 * Immutable value for one selectable language: string resource ids for its names, its code and
 * whether it is selected. key returns only the code, while equals compares all four fields, so two
 * items with the same code but a different selected flag share a key yet are not equal.
 */
package app.language;

import java.util.Objects;

import app.ui.sheet.Keyed;

public final class LanguageItem implements Keyed {
    public final String code;

    /**
     * Nullable; when null the adapter shows only the universal name.
     */
    public final Integer localizedName;

    public final boolean selected;

    public final int universalName;

    public LanguageItem(int universalName, Integer localizedName, String code, boolean selected) {
        this.universalName = universalName;
        this.localizedName = localizedName;
        this.code = code;
        this.selected = selected;
    }

    @Override
    public Object key() {
        return this.code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem languageItem = (LanguageItem) obj;
        return this.universalName == languageItem.universalName && Objects.equals(this.localizedName, languageItem.localizedName) && Objects.equals(this.code, languageItem.code) && this.selected == languageItem.selected;
    }

    @Override
    public int hashCode() {
        // For universalName 1, localizedName null and selected true this yields (code.hashCode() +
        // 961) * 31 + 1, which is 31 * code.hashCode() + 29792; code is dereferenced directly, so
        // it must not be null.
        int result = this.universalName * 31;
        Integer localized = this.localizedName;
        int hash = (this.code.hashCode() + (result + (localized == null ? 0 : localized.hashCode())) * 31) * 31;
        int selected = this.selected ? 1 : 0;
        return hash + (selected != 0 ? 1 : selected);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Language(universalName=");
        builder.append(this.universalName);
        builder.append(", localizedName=");
        builder.append(this.localizedName);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", isSelected=");
        builder.append(this.selected);
        builder.append(')');
        return builder.toString();
    }
}
