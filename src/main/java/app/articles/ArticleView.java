/*
 * Holds one article as the article lists show it: feed data passed once to the constructor, plus
 * public mutable fields the UI sets later (selected, flagged, expanded, rank) and a host computed
 * on first use. copy rebuilds an instance under a bit mask, and isSameAs gives the narrow
 * link-plus-flags comparison that list diffing uses. equals and hashCode cover every constructor
 * field. getThumbnail and getHost derive display values on demand, and the nested Click types are
 * the messages a search-result row sends to its screen.
 */
package app.articles;

import android.text.SpannableStringBuilder;

import app.text.StringExtensions;
import app.ui.ViewUtilsKt;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public final class ArticleView implements Serializable {
    public final String title;
    public final String content;
    public final String description;
    public final Date pubDate;
    public final SpannableStringBuilder contentWithoutImg;
    public final String coverImage;
    public final String image;
    public final String link;
    public final boolean isDescriptionHtml;
    public final String author;
    public final String authorLink;
    /**
     * selected is the only constructor field that is not final; equals, hashCode and isSameAs all
     * read it, so flipping it in place changes what all three return for this instance.
     */
    public boolean selected;
    public final boolean read;
    public final boolean favorite;

    public final boolean isSaved;

    /** Whether the article is saved, by the name the list's row holders use. */
    public final boolean saved;

    public final long feedId;
    public final String feedName;
    public final String domain;
    public final String iconUrl;
    public final String commentsUrl;
    public final String commentsCount;


    public final boolean hasLink;
    public final int lastSyncTime;
    public final int sortOrder;

    public final String audioUrl;
    public final int playedMediaPosition;
    public final int totalDuration;

    public ArticleView(String title, String content, String description, Date pubDate,
            SpannableStringBuilder contentWithoutImg, String coverImage, String image, String link,
            boolean isDescriptionHtml, String author, String authorLink, boolean selected, boolean read,
            boolean favorite, boolean isSaved, long feedId, String feedName, String domain, String iconUrl,
            String commentsCount, String commentsUrl, boolean hasLink, int lastSyncTime, int sortOrder,
            String audioUrl, int playedMediaPosition, int totalDuration) {
        this.title = title;
        this.content = content;
        this.description = description;
        this.pubDate = pubDate;
        this.contentWithoutImg = contentWithoutImg;
        this.coverImage = coverImage;
        this.image = image;
        this.link = link;
        this.isDescriptionHtml = isDescriptionHtml;
        this.author = author;
        this.authorLink = authorLink;
        this.selected = selected;
        this.read = read;
        this.favorite = favorite;
        this.isSaved = isSaved;
        // saved and isSaved are set from the same argument here and are both final, so the two
        // never disagree; equals and hashCode read only isSaved.
        this.saved = isSaved;
        this.feedId = feedId;
        this.feedName = feedName;
        this.domain = domain;
        this.iconUrl = iconUrl;
        this.commentsCount = commentsCount;
        this.commentsUrl = commentsUrl;
        this.hasLink = hasLink;
        this.lastSyncTime = lastSyncTime;
        this.sortOrder = sortOrder;
        this.audioUrl = audioUrl;
        this.playedMediaPosition = playedMediaPosition;
        this.totalDuration = totalDuration;
    }

    // Fields come from the arguments unless their mask bit is set, in which case they are taken
    // from source.
    public static ArticleView copy(ArticleView source, String title, String content, String description,
            Date pubDate, SpannableStringBuilder contentWithoutImg, String coverImage, String image, String link,
            boolean isDescriptionHtml, String author, String authorLink, boolean selected, boolean read,
            boolean favorite, boolean isSaved, long feedId, String feedName, String domain, String iconUrl,
            String commentsCount, String commentsUrl, boolean hasLink, int lastSyncTime, int sortOrder,
            String audioUrl, int playedMediaPosition, int totalDuration, int mask) {
        // Example: mask 0x3000 (bits 0x1000 and 0x2000) takes read and favorite from source and
        // every other field from the arguments; a mask with all 27 bits set, 0x7FFFFFF, ignores
        // every argument and reproduces source's constructor fields.
        String newTitle = (mask & 1) != 0 ? source.title : title;
        String newContent = (mask & 2) != 0 ? source.content : content;
        String newDescription = (mask & 4) != 0 ? source.description : description;
        Date newPubDate = (mask & 8) != 0 ? source.pubDate : pubDate;
        SpannableStringBuilder newContentWithoutImg = (mask & 0x10) != 0 ? source.contentWithoutImg : contentWithoutImg;
        String newCoverImage = (mask & 0x20) != 0 ? source.coverImage : coverImage;
        String newImage = (mask & 0x40) != 0 ? source.image : image;
        String newLink = (mask & 0x80) != 0 ? source.link : link;
        boolean newIsDescriptionHtml = (mask & 0x100) != 0 ? source.isDescriptionHtml : isDescriptionHtml;
        String newAuthor = (mask & 0x200) != 0 ? source.author : author;
        String newAuthorLink = (mask & 0x400) != 0 ? source.authorLink : authorLink;
        boolean newSelected = (mask & 0x800) != 0 ? source.selected : selected;
        boolean newRead = (mask & 0x1000) != 0 ? source.read : read;
        boolean newFavorite = (mask & 0x2000) != 0 ? source.favorite : favorite;
        boolean newIsSaved = (mask & 0x4000) != 0 ? source.isSaved : isSaved;
        long newFeedId = (mask & 0x8000) != 0 ? source.feedId : feedId;
        String newFeedName = (mask & 0x10000) != 0 ? source.feedName : feedName;
        String newDomain = (mask & 0x20000) != 0 ? source.domain : domain;
        String newIconUrl = (mask & 0x40000) != 0 ? source.iconUrl : iconUrl;
        String newCommentsCount = (mask & 0x80000) != 0 ? source.commentsCount : commentsCount;
        String newCommentsUrl = (mask & 0x100000) != 0 ? source.commentsUrl : commentsUrl;
        boolean newHasLink = (mask & 0x200000) != 0 ? source.hasLink : hasLink;
        int newLastSyncTime = (mask & 0x400000) != 0 ? source.lastSyncTime : lastSyncTime;
        int newSortOrder = (mask & 0x800000) != 0 ? source.sortOrder : sortOrder;
        String newAudioUrl = (mask & 0x1000000) != 0 ? source.audioUrl : audioUrl;
        int newPlayedMediaPosition = (mask & 0x2000000) != 0 ? source.playedMediaPosition : playedMediaPosition;
        int newTotalDuration = (mask & 0x4000000) != 0 ? source.totalDuration : totalDuration;
        // The result is a new instance built by the constructor, so the fields it does not set
        // (hostResolved, cachedHost, expanded, flagged, rank) start at their defaults rather than
        // being taken from source.
        return new ArticleView(newTitle, newContent, newDescription, newPubDate, newContentWithoutImg,
                newCoverImage, newImage, newLink, newIsDescriptionHtml, newAuthor, newAuthorLink, newSelected,
                newRead, newFavorite, newIsSaved, newFeedId, newFeedName, newDomain, newIconUrl,
                newCommentsCount, newCommentsUrl, newHasLink, newLastSyncTime, newSortOrder, newAudioUrl,
                newPlayedMediaPosition, newTotalDuration);
    }

    /**
     * Reads other.link directly, so a null argument throws NullPointerException;
     * ArticleDiffCallback relies on this method for article contents.
     */
    public boolean isSameAs(ArticleView other) {
        return Objects.equals(link, other.link) &&
                selected == other.selected &&
                favorite == other.favorite &&
                read == other.read &&
                isSaved == other.isSaved;
    }

    /**
     * Picks the first usable image: coverImage unless it is null or StringExtensions.isBlank
     * reports it blank, then image under the same test, and otherwise iconUrl, which may itself be
     * null. Example: a blank coverImage and an image of "a.png" return "a.png".
     */
    public String getThumbnail() {
        if (coverImage == null || StringExtensions.isBlank(coverImage)) {
            if (image == null || StringExtensions.isBlank(image)) {
                return iconUrl;
            }
            return image;
        }
        return coverImage;
    }

    /**
     * Goes through getHost, so calling this also fills and caches the host.
     */
    public boolean hasHost() {
        return getHost() != null;
    }

    /**
     * hostResolved separates "not computed yet" from "computed as null"; without it, a link with
     * no extractable value would be parsed again on every call.
     */
    public boolean hostResolved;
    public String cachedHost;
    public boolean expanded;

    /**
     * Computes the value once from link and returns the cached value on later calls, including a
     * cached null.
     */
    public String getHost() {
        if (hostResolved) {
            return cachedHost;
        }
        // link is final, so the cached result cannot go stale for this instance.
        cachedHost = ViewUtilsKt.extractYoutubeId(link);
        hostResolved = true;
        return cachedHost;
    }

    /**
     * Compares every constructor field; saved, the cached host fields, expanded, flagged and rank
     * are left out, so two instances that differ only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ArticleView)) {
            return false;
        }
        ArticleView other = (ArticleView) o;
        return Objects.equals(title, other.title)
                && Objects.equals(content, other.content)
                && Objects.equals(description, other.description)
                && Objects.equals(pubDate, other.pubDate)
                && Objects.equals(contentWithoutImg, other.contentWithoutImg)
                && Objects.equals(coverImage, other.coverImage)
                && Objects.equals(image, other.image)
                && Objects.equals(link, other.link)
                && isDescriptionHtml == other.isDescriptionHtml
                && Objects.equals(author, other.author)
                && Objects.equals(authorLink, other.authorLink)
                && selected == other.selected
                && read == other.read
                && favorite == other.favorite
                && isSaved == other.isSaved
                && feedId == other.feedId
                && Objects.equals(feedName, other.feedName)
                && Objects.equals(domain, other.domain)
                && Objects.equals(iconUrl, other.iconUrl)
                && Objects.equals(commentsCount, other.commentsCount)
                && Objects.equals(commentsUrl, other.commentsUrl)
                && hasLink == other.hasLink
                && lastSyncTime == other.lastSyncTime
                && sortOrder == other.sortOrder
                && Objects.equals(audioUrl, other.audioUrl)
                && playedMediaPosition == other.playedMediaPosition
                && totalDuration == other.totalDuration;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with a multiplier of 31, letting int overflow wrap. Null
        // references count as 0 and booleans as 1 or 0, so equal instances always hash alike.
        int result = title == null ? 0 : title.hashCode();
        result = result * 31 + (content == null ? 0 : content.hashCode());
        result = result * 31 + (description == null ? 0 : description.hashCode());
        result = result * 31 + (pubDate == null ? 0 : pubDate.hashCode());
        result = result * 31 + (contentWithoutImg == null ? 0 : contentWithoutImg.hashCode());
        result = result * 31 + (coverImage == null ? 0 : coverImage.hashCode());
        result = result * 31 + (image == null ? 0 : image.hashCode());
        result = result * 31 + (link == null ? 0 : link.hashCode());
        result = result * 31 + (isDescriptionHtml ? 1 : 0);
        result = result * 31 + (author == null ? 0 : author.hashCode());
        result = result * 31 + (authorLink == null ? 0 : authorLink.hashCode());
        result = result * 31 + (selected ? 1 : 0);
        result = result * 31 + (read ? 1 : 0);
        result = result * 31 + (favorite ? 1 : 0);
        result = result * 31 + (isSaved ? 1 : 0);
        // XORs the long's upper and lower 32 bits before narrowing to int, matching Long.hashCode.
        result = result * 31 + (int) (feedId ^ (feedId >>> 32));
        result = result * 31 + (feedName == null ? 0 : feedName.hashCode());
        result = result * 31 + (domain == null ? 0 : domain.hashCode());
        result = result * 31 + (iconUrl == null ? 0 : iconUrl.hashCode());
        result = result * 31 + (commentsCount == null ? 0 : commentsCount.hashCode());
        result = result * 31 + (commentsUrl == null ? 0 : commentsUrl.hashCode());
        result = result * 31 + (hasLink ? 1 : 0);
        result = result * 31 + lastSyncTime;
        result = result * 31 + sortOrder;
        result = result * 31 + (audioUrl == null ? 0 : audioUrl.hashCode());
        result = result * 31 + playedMediaPosition;
        result = result * 31 + totalDuration;
        return result;
    }

    @Override
    public String toString() {
        // Lists the constructor fields in declaration order; the Object cast makes
        // contentWithoutImg go through append(Object), which prints "null" for a null value.
        return new StringBuilder("ArticleView(title=").append(title).append(", content=")
                .append(content).append(", description=").append(description).append(", pubDate=").append(pubDate)
                .append(", contentWithoutImg=").append((Object) contentWithoutImg).append(", coverImage=")
                .append(coverImage).append(", image=").append(image).append(", link=").append(link)
                .append(", isDescriptionHtml=").append(isDescriptionHtml).append(", author=").append(author)
                .append(", authorLink=").append(authorLink).append(", selected=").append(selected)
                .append(", read=").append(read).append(", favorite=").append(favorite).append(", isSaved=")
                .append(isSaved).append(", feedId=").append(feedId).append(", feedName=").append(feedName)
                .append(", domain=").append(domain).append(", iconUrl=").append(iconUrl)
                .append(", commentsCount=").append(commentsCount).append(", commentsUrl=").append(commentsUrl)
                .append(", hasLink=").append(hasLink).append(", lastSyncTime=").append(lastSyncTime)
                .append(", sortOrder=").append(sortOrder).append(", audioUrl=").append(audioUrl)
                .append(", playedMediaPosition=").append(playedMediaPosition).append(", totalDuration=")
                .append(totalDuration).append(')').toString();
    }

    /** The article's id in the article lists and the preview's paging: its link. */
    public String getArticleId() {
        return link;
    }

    /** While the article is being saved for offline reading: the row shimmers its save icon meanwhile. */
    public boolean flagged;

    public boolean getFlagged() {
        return flagged;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean getRead() {
        return read;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * The article's position among the article rows of the list it was picked from (the search tab's
     * results; -1 until a row is picked).
     */
    public transient int rank = -1;

    /**
     * ArticleView is Serializable and rank is transient, and deserialization skips field
     * initializers, so a deserialized instance reads 0 here instead of -1 until a row sets it.
     */
    public int getRank() {
        return rank;
    }

    /** What a row of the search tab's result lists asks of the screen (SearchFragment handles each kind). */
    public abstract static class Click {
    }

    /** Redraws a row by clicking its view again. */
    public static final class ClickRefresh extends Click {
        /**
         * The row's view is kept so the handler can act on that exact view again.
         */
        public final android.view.View itemView;

        public ClickRefresh(android.view.View itemView) {
            this.itemView = itemView;
        }
    }

    /** Opens the article of a row; its {@link ArticleView#rank} is its position in the list. */
    public static final class ClickListRow extends Click {
        /**
         * The article carries its own rank, so the handler learns the row position from the
         * article itself.
         */
        public final ArticleView articleView;

        public ClickListRow(ArticleView articleView) {
            this.articleView = articleView;
        }
    }

    /**
     * Saves the article of a row (or removes it from saved, where [isSaved] allows it); a long click asks how to
     * save it, [forceDownload] saves it with its media.
     */
    public static final class ClickSave extends Click {
        public final ArticleView articleView;
        public final boolean longClick;
        /**
         * This flag travels with the click and is separate from articleView.isSaved, so the
         * handler reads the state captured when the row was clicked.
         */
        public final boolean isSaved;
        public final boolean forceDownload;

        public ClickSave(ArticleView articleView, boolean longClick, boolean isSaved, boolean forceDownload) {
            this.articleView = articleView;
            this.longClick = longClick;
            this.isSaved = isSaved;
            this.forceDownload = forceDownload;
        }
    }

    /** The tag action of a row. */
    public static final class ClickTag extends Click {
        /**
         * Carries only the article; the handler decides what tagging it means.
         */
        public final ArticleView articleView;

        public ClickTag(ArticleView articleView) {
            this.articleView = articleView;
        }
    }
}
