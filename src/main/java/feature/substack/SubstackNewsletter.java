/*
 * Immutable newsletter record holding a description, icon URL, title, address and category id,
 * used as a list item keyed by its url. Equality compares all five fields, and hashing combines
 * them in the same order with multiplier 31.
 */
package feature.substack;

import kotlin.jvm.internal.Intrinsics;


import app.ui.sheet.Keyed;

public final class SubstackNewsletter implements Keyed {
    public final String description;
    public final String iconUrl;
    public final String title;
    public final String url;
    public final int categoryId;

    public SubstackNewsletter(String description, String iconUrl, String title, String url, int categoryId) {
        this.description = description;
        this.iconUrl = iconUrl;
        this.title = title;
        this.url = url;
        this.categoryId = categoryId;
    }

    /**
     * getKey and key both return url, so either one gives the same key.
     */
    public Object getKey() {
        return this.url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubstackNewsletter)) {
            return false;
        }
        SubstackNewsletter substackNewsletter = (SubstackNewsletter)other;
        // areEqual lets equals handle null string fields, but the constructor does not reject
        // nulls.
        if (!Intrinsics.areEqual(this.description, substackNewsletter.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, substackNewsletter.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, substackNewsletter.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, substackNewsletter.url)) {
            return false;
        }
        if (this.categoryId != substackNewsletter.categoryId) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // hashCode calls hashCode on each string directly, so a null field makes it throw
        // NullPointerException.
        int i = this.description.hashCode() * 31;
        // Written out, the hash is (((d*31 + i)*31 + t)*31 + u)*31 + categoryId, where d, i, t and
        // u are the string hashes of description, iconUrl, title and url.
        return (this.url.hashCode() + (this.title.hashCode() + (this.iconUrl.hashCode() + i) * 31) * 31) * 31 + this.categoryId;
    }

    public String toString() {
        return "SubstackNewsletter(description=" + this.description + ", iconUrl=" + this.iconUrl + ", title=" + this.title + ", url=" + this.url + ", categoryId=" + this.categoryId + ')';
    }

    /** A newsletter is told apart by its address. */
    @Override
    public Object key() {
        return url;
    }
}
