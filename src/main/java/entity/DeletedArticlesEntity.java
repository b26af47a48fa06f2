/*
 * Records an article link with one boolean flag, presentInLastEvsaTo. Equality and hashing use
 * both values, so the same link with different flags gives two distinct entities.
 */
package entity;

import kotlin.jvm.internal.Intrinsics;

public final class DeletedArticlesEntity {
    public final String link;

    public final boolean presentInLastEvsaTo;

    public DeletedArticlesEntity(String link, boolean presentInLastEvsaTo) {
        this.link = link;
        this.presentInLastEvsaTo = presentInLastEvsaTo;
    }

    @Override
    public String toString() {
        return "DeletedArticlesEntity(link=" + this.link + ", presentInLastEvsaTo=" + this.presentInLastEvsaTo + ")";
    }

    @Override
    public int hashCode() {
        // link must be non-null, since its hashCode is called directly. The flag adds 1 or 0; for
        // example, true gives link.hashCode()*31+1.
        int result = link.hashCode();
        return result * 31 + (presentInLastEvsaTo ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeletedArticlesEntity)) {
            return false;
        } else {
            DeletedArticlesEntity that = (DeletedArticlesEntity)other;
            if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            } else {
                return this.presentInLastEvsaTo == that.presentInLastEvsaTo;
            }
        }
    }
}
