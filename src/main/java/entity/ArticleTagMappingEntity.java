/*
 * Pairs an article, identified by its link, with one tag id. Two mappings are equal only when both
 * the link and the tag id match, and hashCode combines the same two values.
 */
package entity;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleTagMappingEntity {
    public final String link;

    public final long tagId;

    public ArticleTagMappingEntity(String link, long tagId) {
        this.link = link;
        this.tagId = tagId;
    }

    @Override
    public String toString() {
        return "ArticleTagMappingEntity(link=" + this.link + ", tagId=" + this.tagId + ")";
    }

    @Override
    public int hashCode() {
        // link must be non-null, since its hashCode is called directly; the tag id is mixed in
        // with Long.hashCode.
        int result = link.hashCode();
        return result * 31 + Long.hashCode(tagId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleTagMappingEntity)) {
            return false;
        } else {
            ArticleTagMappingEntity that = (ArticleTagMappingEntity)other;
            if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            } else {
                return this.tagId == that.tagId;
            }
        }
    }
}
