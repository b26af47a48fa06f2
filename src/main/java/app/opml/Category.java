/*
 * Holds one OPML category as a value object, made of its name, the feeds filed under it and a
 * mutable category id, with equals, hashCode and toString built over all three. setId can replace
 * the id after construction, and because the id takes part in equals and hashCode, replacing it
 * changes both results.
 */
package app.opml;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Category {

    public final String name;
    public final List<Feed> feeds;

    /**
     * For example, defaults 4 with categoryId 12 stores -1, while defaults 0 stores 12.
     */
    public Category(String name, List<Feed> feeds, long categoryId, int defaults) {
        // bit 4 of defaults selects the default id instead of the given one
        long id = (defaults & 4) != 0 ? -1L : categoryId;
        this.name = name;
        this.feeds = feeds;
        this.categoryId = id;
    }

    public long categoryId;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Category))
            return false;
        Category category = (Category) o;
        return Intrinsics.areEqual(name, category.name) &&
                Intrinsics.areEqual(feeds, category.feeds) &&
                categoryId == category.categoryId;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain, so name and feeds must be non-null here, while
        // equals compares them null-safely.
        int result = name.hashCode();
        result = 31 * result + feeds.hashCode();
        result = 31 * result + (int) (categoryId ^ (categoryId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "Category(name=" + name  + ", feeds=" + feeds  +
                ", categoryId=" + categoryId + ')';
    }

    /** The category's id (the OPML import sets it to the stored category's id). */
    public long getId() {
        return categoryId;
    }

    public void setId(long id) {
        categoryId = id;
    }

}
