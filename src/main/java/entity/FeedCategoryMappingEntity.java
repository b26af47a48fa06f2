/*
 * Links a feed id to a category id, with a subscribed flag and an isDefault flag. Unlike the other
 * values, isDefault is a boxed Boolean and may be null. All four values take part in equality and
 * hashing, so a null, true or false isDefault gives three different states.
 */
package entity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedCategoryMappingEntity {
    public final long feedId;

    public final long categoryId;

    public final boolean subscribed;

    /**
     * Boxed so that it can be absent; hashCode maps null to 0 and equals compares it null-safely.
     */
    public final Boolean isDefault;

    public FeedCategoryMappingEntity(long feedId, long categoryId, boolean subscribed, Boolean isDefault) {
        this.feedId = feedId;
        this.categoryId = categoryId;
        this.subscribed = subscribed;
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        return "FeedCategoryMappingEntity(feedId=" + this.feedId + ", categoryId=" + this.categoryId + ", subscribed=" + this.subscribed + ", isDefault=" + this.isDefault + ")";
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(feedId);
        result = result * 31 + Long.hashCode(categoryId);
        result = result * 31 + (this.subscribed ? 1 : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a null isDefault, which adds
        // 0, never matches either value in this term.
        result = result * 31 + (isDefault == null ? 0 : isDefault.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedCategoryMappingEntity)) {
            return false;
        } else {
            FeedCategoryMappingEntity that = (FeedCategoryMappingEntity)other;
            if (this.feedId != that.feedId) {
                return false;
            } else if (this.categoryId != that.categoryId) {
                return false;
            } else if (this.subscribed != that.subscribed) {
                return false;
            } else {
                // The last comparison runs only after both ids and the subscribed flag matched.
                return Intrinsics.areEqual(this.isDefault, that.isDefault);
            }
        }
    }
}
