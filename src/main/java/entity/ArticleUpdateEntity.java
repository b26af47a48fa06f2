/*
 * Holds article data in the same shape as ArticleEntity, minus the read, favorite and saved flags.
 * The constructor first applies two mask bits that can zero the media position and duration, then
 * copies image and coverImage a second time into imageUrl and thumbnailUrl. toString, hashCode and
 * equals leave those two copies out; because they always match image and coverImage, equality is
 * unaffected. getDescriptionOrContent picks which text to show.
 */
package entity;

import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ArticleUpdateEntity {
    public final String link;

    public final String title;

    public final String description;

    public final String content;

    public final String coverImage;

    public final String image;

    /** The article's own picture (the feed item's image): the same value as {@link #image}, by the sync loader's name. */
    public final String imageUrl;

    /** The smaller cover picture, tried when there is no {@link #imageUrl}: the same value as {@link #coverImage}. */
    public final String thumbnailUrl;

    public final long feedId;

    public final String author;

    public final String authorLink;

    public final List<String> categories;

    public final Date publishDate;

    public final String embed;

    public final String commentsCount;

    public final String commentsUrl;

    public final String audioUrl;

    public final long lastSyncTime;

    public final int sortOrder;

    public final boolean hasLink;

    public final int playedMediaPosition;

    public final int totalDuration;

    /**
     * The trailing $mask reads only two bits. Bit 18 (262144) forces playedMediaPosition to 0 and
     * bit 19 (524288) forces totalDuration to 0, overriding the passed values.
     */
    public ArticleUpdateEntity(String link, String title, String description, String content,
                               String coverImage, String image, long feedId, String author, String authorLink, List<String> categories,
                               Date publishDate, String embed, String commentsCount, String commentsUrl, String audioUrl, long lastSyncTime,
                               int sortOrder, boolean hasLink, int playedMediaPosition, int totalDuration, int $mask) {
        // Flagged bits in the mask reset the media position and duration to 0
        if (($mask & 262144) != 0) {
            // For example, mask 786432 sets both bits, so the object starts at position 0 with
            // duration 0 whatever was passed. A mask of 0 keeps both arguments.
            playedMediaPosition = 0;
        }

        // Tested separately from the bit above, so mask 262144 alone zeroes the position but keeps
        // the passed duration.
        if (($mask & 524288) != 0) {
            totalDuration = 0;
        }

        this.link = link;
        this.title = title;
        this.description = description;
        this.content = content;
        this.coverImage = coverImage;
        this.image = image;
        // imageUrl and thumbnailUrl come from the same arguments as image and coverImage, so each
        // pair always holds the same reference. Change both assignments together, or equals and
        // hashCode, which read only image and coverImage, stop reflecting them.
        this.imageUrl = image;
        this.thumbnailUrl = coverImage;
        this.feedId = feedId;
        this.author = author;
        this.authorLink = authorLink;
        this.categories = categories;
        this.publishDate = publishDate;
        this.embed = embed;
        this.commentsCount = commentsCount;
        this.commentsUrl = commentsUrl;
        this.audioUrl = audioUrl;
        this.lastSyncTime = lastSyncTime;
        this.sortOrder = sortOrder;
        this.hasLink = hasLink;
        this.playedMediaPosition = playedMediaPosition;
        this.totalDuration = totalDuration;
    }

    /** The article's description (the notification of new articles shows it). */
    public String getDescription() {
        // Returns the raw field, which can be null or blank; getDescriptionOrContent supplies the
        // fallback.
        return description;
    }

    // Returns the description, or the content when the description is null or blank
    public String getDescriptionOrContent() {
        // The null test runs first, so isBlank is never handed null. For example, a description of
        // "  " is blank and content is returned, while "Hi" is returned as is. When the
        // description is null or blank, content comes back even if it is null too.
        return description == null || StringsKt.isBlank(description) ? content : description;
    }

    @Override
    public String toString() {
        // imageUrl and thumbnailUrl are not printed, since they repeat image and coverImage.
        return "ArticleUpdateEntity(link=" + this.link + ", title=" + this.title + ", description=" + this.description + ", content=" + this.content + ", coverImage=" + this.coverImage + ", image=" + this.image + ", feedId=" + this.feedId + ", author=" + this.author + ", authorLink=" + this.authorLink + ", categories=" + this.categories + ", publishDate=" + this.publishDate + ", embed=" + this.embed + ", commentsCount=" + this.commentsCount + ", commentsUrl=" + this.commentsUrl + ", audioUrl=" + this.audioUrl + ", lastSyncTime=" + this.lastSyncTime + ", sortOrder=" + this.sortOrder + ", hasLink=" + this.hasLink + ", playedMediaPosition=" + this.playedMediaPosition + ", totalDuration=" + this.totalDuration + ")";
    }

    @Override
    public int hashCode() {
        // link, title and categories must be non-null, since their hashCode is called directly;
        // nullable fields add 0. The copied imageUrl and thumbnailUrl are left out, matching
        // equals.
        int result = link.hashCode();
            result = result * 31 + title.hashCode();
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (content == null ? 0 : content.hashCode());
        result = result * 31 + (coverImage == null ? 0 : coverImage.hashCode());
        result = result * 31 + (image == null ? 0 : image.hashCode());
        result = result * 31 + Long.hashCode(feedId);
        result = result * 31 + (author == null ? 0 : author.hashCode());
        result = result * 31 + (authorLink == null ? 0 : authorLink.hashCode());
        result = result * 31 + categories.hashCode();
        result = result * 31 + (publishDate == null ? 0 : publishDate.hashCode());
        result = result * 31 + (embed == null ? 0 : embed.hashCode());
        result = result * 31 + (commentsCount == null ? 0 : commentsCount.hashCode());
        result = result * 31 + (commentsUrl == null ? 0 : commentsUrl.hashCode());
        result = result * 31 + (audioUrl == null ? 0 : audioUrl.hashCode());
        result = result * 31 + Long.hashCode(lastSyncTime);
        result = result * 31 + Integer.hashCode(sortOrder);
        result = result * 31 + (hasLink ? 1 : 0);
        // The media fields are hashed after any zeroing by the constructor mask, so a masked
        // object hashes as if 0 had been passed.
        result = result * 31 + Integer.hashCode(playedMediaPosition);
        result = result * 31 + Integer.hashCode(totalDuration);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArticleUpdateEntity)) {
            return false;
        } else {
            ArticleUpdateEntity that = (ArticleUpdateEntity)other;
            // Compares the same twenty fields as hashCode, in the same order, null-safely through
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual(this.link, that.link)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, that.description)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, that.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.coverImage, that.coverImage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, that.image)) {
                return false;
            } else if (this.feedId != that.feedId) {
                return false;
            } else if (!Intrinsics.areEqual(this.author, that.author)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authorLink, that.authorLink)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categories, that.categories)) {
                return false;
            } else if (!Intrinsics.areEqual(this.publishDate, that.publishDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.embed, that.embed)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commentsCount, that.commentsCount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commentsUrl, that.commentsUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.audioUrl, that.audioUrl)) {
                return false;
            } else if (this.lastSyncTime != that.lastSyncTime) {
                return false;
            } else if (this.sortOrder != that.sortOrder) {
                return false;
            } else if (this.hasLink != that.hasLink) {
                return false;
            } else if (this.playedMediaPosition != that.playedMediaPosition) {
                return false;
            } else {
                // Reached only when every earlier field matched.
                return this.totalDuration == that.totalDuration;
            }
        }
    }
}
