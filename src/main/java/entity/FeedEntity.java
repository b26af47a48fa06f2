/*
 * Describes a feed: its address, name, description, domain, icon, notification, default and
 * user-edited flags, numeric id, last sync time, SourceType, and blocked and allowed keyword
 * lists. Every field is final except id, which can be reassigned after construction. A mask-taking
 * constructor supplies defaults for id and lastSyncTime. copy$default builds a new instance in
 * which each set mask bit takes one value from a source feed. toString, hashCode and equals cover
 * all thirteen fields.
 */
package entity;

import com.dradedex.mrga.store.entities.SourceType;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FeedEntity {

    public final String url;

    public final String name;

    public final String description;

    public final String domain;

    public final String iconUrl;

    public final boolean isNotifEnabled;

    public final boolean isDefault;

    public final boolean isEditedByUser;

    /**
     * Changing id changes hashCode and equals, so it should not be changed while the object is
     * held as a key in a hash-based collection.
     */
    public long id;

    /**
     * Set to -1 when the mask constructor's 512 bit is on, so -1 may appear as a stored value.
     */
    public final long lastSyncTime;

    public final SourceType feedType;

    public final List<String> blockedKeywords;

    public final List<String> allowedKeywords;

    /**
     * Plain assignment with no defaults or checks; the other constructor and copy$default both end
     * here.
     */
    public FeedEntity(String url, String name, String description, String domain,
                      String iconUrl, boolean isNotifEnabled, boolean isDefault, boolean isEditedByUser, long id, long lastSyncTime,
                      SourceType feedType, List<String> blockedKeywords, List<String> allowedKeywords) {
        this.url = url;
        this.name = name;
        this.description = description;
        this.domain = domain;
        this.iconUrl = iconUrl;
        this.isNotifEnabled = isNotifEnabled;
        this.isDefault = isDefault;
        this.isEditedByUser = isEditedByUser;
        this.id = id;
        this.lastSyncTime = lastSyncTime;
        this.feedType = feedType;
        this.blockedKeywords = blockedKeywords;
        this.allowedKeywords = allowedKeywords;
    }

    // Flagged bits in the mask default the id to 0 and the last sync time to -1
    public FeedEntity(String url, String name, String description, String domain,
                      String iconUrl, boolean isNotifEnabled, boolean isDefault, boolean isEditedByUser, long id, long lastSyncTime,
                      SourceType feedType, List<String> blockedKeywords, List<String> allowedKeywords, int mask) {
        // Only bits 256 and 512 are read. For example, mask 768 yields id 0 and lastSyncTime -1,
        // mask 256 yields id 0 and keeps the passed lastSyncTime, and other bits change nothing.
        this(url, name, description, domain, iconUrl, isNotifEnabled, isDefault, isEditedByUser,
                (mask & 256) != 0 ? 0L : id, (mask & 512) != 0 ? -1L : lastSyncTime, feedType, blockedKeywords, allowedKeywords);
    }

    /**
     * Each set bit replaces the matching argument with the source's value, counting in declaration
     * order from url (1) up to allowedKeywords (4096); clear bits keep the argument as passed.
     * Mask 8191 sets all thirteen bits and gives a field-for-field copy of source. Mask 8189 takes
     * everything from source except name, which comes from the argument. Here bits 256 and 512
     * restore the source's id and lastSyncTime rather than 0 and -1.
     */
    public static FeedEntity copy$default(FeedEntity source, String url, String name, String description, String domain, String iconUrl, boolean isNotifEnabled, boolean isDefault, boolean isEditedByUser, long id, long lastSyncTime, SourceType feedType, List blockedKeywords, List allowedKeywords, int mask) {
        if ((mask & 1) != 0) {
            url = source.url;
        }

        if ((mask & 2) != 0) {
            name = source.name;
        }

        if ((mask & 4) != 0) {
            description = source.description;
        }

        if ((mask & 8) != 0) {
            domain = source.domain;
        }

        if ((mask & 16) != 0) {
            iconUrl = source.iconUrl;
        }

        if ((mask & 32) != 0) {
            isNotifEnabled = source.isNotifEnabled;
        }

        if ((mask & 64) != 0) {
            isDefault = source.isDefault;
        }

        if ((mask & 128) != 0) {
            isEditedByUser = source.isEditedByUser;
        }

        if ((mask & 256) != 0) {
            id = source.id;
        }

        if ((mask & 512) != 0) {
            lastSyncTime = source.lastSyncTime;
        }

        if ((mask & 1024) != 0) {
            feedType = source.feedType;
        }

        if ((mask & 2048) != 0) {
            blockedKeywords = source.blockedKeywords;
        }

        if ((mask & 4096) != 0) {
            allowedKeywords = source.allowedKeywords;
        }

        // Builds through the plain constructor, so no further defaults are applied, and the result
        // is a new object even when every bit is set.
        return new FeedEntity(url, name, description, domain, iconUrl, isNotifEnabled, isDefault, isEditedByUser, id, lastSyncTime, feedType, blockedKeywords, allowedKeywords);
    }

    @Override
    public String toString() {
        return "FeedEntity(url=" + this.url + ", name=" + this.name + ", description=" + this.description + ", domain=" + this.domain + ", iconUrl=" + this.iconUrl + ", isNotifEnabled=" + this.isNotifEnabled + ", isDefault=" + this.isDefault + ", isEditedByUser=" + this.isEditedByUser + ", id=" + this.id + ", lastSyncTime=" + this.lastSyncTime + ", feedType=" + this.feedType + ", blockedKeywords=" + this.blockedKeywords + ", allowedKeywords=" + this.allowedKeywords + ")";
    }

    @Override
    public int hashCode() {
        // url, name, domain, feedType and both keyword lists have their hashCode called directly,
        // so they must be non-null; description and iconUrl may be null and then add 0.
        int result = url.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + domain.hashCode();
        result = result * 31 + (iconUrl == null ? 0 : iconUrl.hashCode());
        result = result * 31 + (isNotifEnabled ? 1 : 0);
        result = result * 31 + (isDefault ? 1 : 0);
        result = result * 31 + (isEditedByUser ? 1 : 0);
        // Reads the mutable id, so the hash of an existing instance changes if id is reassigned.
        result = result * 31 + Long.hashCode(id);
        result = result * 31 + Long.hashCode(lastSyncTime);
        result = result * 31 + feedType.hashCode();
        result = result * 31 + blockedKeywords.hashCode();
        result = result * 31 + allowedKeywords.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FeedEntity)) {
            return false;
        } else {
            FeedEntity that = (FeedEntity)other;
            if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.domain, that.domain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconUrl, that.iconUrl)) {
                return false;
            } else if (this.isNotifEnabled != that.isNotifEnabled) {
                return false;
            } else if (this.isDefault != that.isDefault) {
                return false;
            } else if (this.isEditedByUser != that.isEditedByUser) {
                return false;
            } else if (this.id != that.id) {
                return false;
            } else if (this.lastSyncTime != that.lastSyncTime) {
                return false;
            } else if (this.feedType != that.feedType) {
                return false;
            } else if (!Intrinsics.areEqual(this.blockedKeywords, that.blockedKeywords)) {
                return false;
            } else {
                // Reached only when all twelve earlier fields matched.
                return Intrinsics.areEqual(this.allowedKeywords, that.allowedKeywords);
            }
        }
    }
}
