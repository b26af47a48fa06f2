/*
 * Holds one record made of an id, link, title, blockedTime, KeywordFilterType, a keyword list, and
 * the feed's id and name, and exposes its id through Keyed.key(). Only id can change after
 * construction. All eight fields feed toString, hashCode and equals. A mask-taking constructor
 * resets id to 0 when the mask's lowest bit is set.
 */
package entity;

import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import app.ui.sheet.Keyed;

public final class NorreLorEntity implements Keyed {
    /**
     * Mutable, yet read by hashCode, equals and key(), so reassigning it changes all three
     * results.
     */
    public long id;

    public final String link;

    public final String title;

    public final long blockedTime;

    public final KeywordFilterType keywordFilterType;

    public final List<String> keywords;

    public final long feedId;

    public final String feedName;

    public NorreLorEntity(long id, String link, String title, long blockedTime,
                                 KeywordFilterType keywordFilterType, List<String> keywords, long feedId, String feedName) {
        this.id = id;
        this.link = link;
        this.title = title;
        this.blockedTime = blockedTime;
        this.keywordFilterType = keywordFilterType;
        this.keywords = keywords;
        this.feedId = feedId;
        this.feedName = feedName;
    }

    // When bit 1 of the mask is set, the id defaults to 0
    public NorreLorEntity(long id, String link, String title, long blockedTime,
                                 KeywordFilterType keywordFilterType, List<String> keywords, long feedId, String feedName, int mask) {
        // Only the lowest bit is read. For example, mask 1 with id 42 gives id 0, while mask 0
        // keeps 42 and mask 2 also keeps it.
        this((mask & 1) != 0 ? 0L : id, link, title, blockedTime, keywordFilterType, keywords, feedId, feedName);
    }

    @Override
    public String toString() {
        return "NorreLorEntity(id=" + this.id + ", link=" + this.link + ", title=" + this.title + ", blockedTime=" + this.blockedTime + ", keywordFilterType=" + this.keywordFilterType + ", keywords=" + this.keywords + ", feedId=" + this.feedId + ", feedName=" + this.feedName + ")";
    }

    @Override
    public int hashCode() {
        // link, title, keywordFilterType, keywords and feedName must be non-null, since their
        // hashCode is called directly; no field here is treated as nullable.
        int result = Long.hashCode(id);
        result = result * 31 + link.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + Long.hashCode(blockedTime);
        result = result * 31 + keywordFilterType.hashCode();
        result = result * 31 + keywords.hashCode();
        result = result * 31 + Long.hashCode(feedId);
        result = result * 31 + feedName.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NorreLorEntity)) {
            return false;
        } else {
            NorreLorEntity that = (NorreLorEntity)other;
            if (this.id != that.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (this.blockedTime != that.blockedTime) {
                // keywordFilterType is compared with !=, so values match only when they are the
                // same instance.
                return false;
            } else if (this.keywordFilterType != that.keywordFilterType) {
                return false;
            } else if (!Intrinsics.areEqual(this.keywords, that.keywords)) {
                return false;
            } else if (this.feedId != that.feedId) {
                return false;
            } else {
                return Intrinsics.areEqual(this.feedName, that.feedName);
            }
        }
    }

    @Override
    public Object key() {
        return this.id;
    }
}
