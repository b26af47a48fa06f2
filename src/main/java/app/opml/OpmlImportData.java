/*
 * Holds a parsed OPML document's title and categories as a value object with equality over both.
 * The import screen shows the title only when it is non-empty and hands the list to
 * OpmlFeedAdapter. hashCode needs both fields non-null, while equals compares them null-safely.
 */
package app.opml;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OpmlImportData {

    public final String title;
    public final List<Category> categories;

    public OpmlImportData(String title, List<Category> categories) {
        this.title = title;
        this.categories = categories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof OpmlImportData))
            return false;
        OpmlImportData data = (OpmlImportData) o;
        return Intrinsics.areEqual(title, data.title) &&
                Intrinsics.areEqual(categories, data.categories);
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + categories.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OpmlImportData(title=" + title + ", categories=" + categories + ')';
    }
}
