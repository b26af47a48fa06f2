package entity;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

@JsonClass(generateAdapter = true)
public final class SavedArticle {

    public final String link;
    public final String title;
    public final String description;
    public final String imageFilePath;
    public final String byline;
    public final String readableDataFilePath;
    public final String htmlDataFilePath;
    public final String baseUrl;
    public final boolean isFavorite;
    public final boolean isRead;
    public final Date createdAt;
    public final Date updatedAt;
    public final String audioFilePath;
    public final int playedMediaPosition;
    public final int totalDuration;

    // The names that the saved-article list, reader, player and search read (same values as the columns above).
    /** The article's key: its link. */
    public final String id;
    /** Its address: its link. */
    public final String url;
    /** Its author: the byline. */
    public final String author;
    /** Its summary, shown under the title: the description. */
    public final String content;
    /** Its picture (the downloaded image file). */
    public final String imageUrl;
    /** Its audio (the downloaded audio file), under the names the players read. */
    public final String audioUrl;
    public final String mediaUrl;
    /** Where its audio was stopped (milliseconds). */
    public final int audioPosition;
    public final boolean favorite;
    public final boolean read;
    /** Whether its favourite icon shows selected (the name the list's favourite click reads): isFavorite. */
    public final boolean selected;
    /** The site it came from: the host of its base address (or of its link). */
    public final String siteName;
    /** The feed it came from: saved articles keep none, so null (readers fall back to {@link #siteName}). */
    public final String feedTitle = null;
    /** The saved page (its HTML file) and the address it is shown under, as the search list's route reads them. */
    public final String webTitle;
    public final String webUrl;
    /** The files read aloud: the readable text, else the saved page. */
    public final String textPath;
    public final String fallbackPath;
    /**
     * The base address, the audio file, where the audio was stopped and its length, under the names that the list's
     * copy with a plain-text description (TransformDispatcher) reads them, in the constructor's order.
     */
    public final String feedIconUrl;
    public final String feedUrl;
    public final int scrollPosition;
    public final int readingTime;
    /** The readable text's file, the saved page's file and the image's file, as the downloader's notifications read them. */
    public final String channelName;
    public final String channelLabel;
    public final String imagePath;

    /** The host of an address without "www.", or null. */
    private static String hostOf(String address) {
        if (address == null) {
            return null;
        }
        try {
            String host = new java.net.URI(address.trim()).getHost();
            return host != null && host.startsWith("www.") ? host.substring(4) : host;
        } catch (java.net.URISyntaxException | IllegalArgumentException e) {
            return null;
        }
    }

    public SavedArticle(String link, String title, String description, String imageFilePath, String byline, String readableDataFilePath, String htmlDataFilePath, String baseUrl, boolean isFavorite, boolean isRead, Date createdAt, Date updatedAt, String audioFilePath) {
        this.link = link;
        this.title = title;
        this.description = description;
        this.imageFilePath = imageFilePath;
        this.byline = byline;
        this.readableDataFilePath = readableDataFilePath;
        this.htmlDataFilePath = htmlDataFilePath;
        this.baseUrl = baseUrl;
        this.isFavorite = isFavorite;
        this.isRead = isRead;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.audioFilePath = audioFilePath;
        this.playedMediaPosition = 0;
        this.totalDuration = 0;
        this.id = link;
        this.url = link;
        this.author = byline;
        this.content = description;
        this.imageUrl = imageFilePath;
        this.audioUrl = audioFilePath;
        this.mediaUrl = audioFilePath;
        this.audioPosition = this.playedMediaPosition;
        this.favorite = isFavorite;
        this.read = isRead;
        this.selected = isFavorite;
        String site = hostOf(baseUrl);
        this.siteName = site != null ? site : hostOf(link);
        this.webTitle = htmlDataFilePath;
        this.webUrl = baseUrl;
        this.textPath = readableDataFilePath;
        this.fallbackPath = htmlDataFilePath;
        this.feedIconUrl = baseUrl;
        this.feedUrl = audioFilePath;
        this.scrollPosition = this.playedMediaPosition;
        this.readingTime = this.totalDuration;
        this.channelName = readableDataFilePath;
        this.channelLabel = htmlDataFilePath;
        this.imagePath = imageFilePath;
    }

    public SavedArticle(String link, String title, String description, String imageFilePath, String byline, String readableDataFilePath, String htmlDataFilePath, String baseUrl, boolean isFavorite, boolean isRead, Date createdAt, Date updatedAt, String audioFilePath, int playedMediaPosition, int totalDuration) {
        this.link = link;
        this.title = title;
        this.description = description;
        this.imageFilePath = imageFilePath;
        this.byline = byline;
        this.readableDataFilePath = readableDataFilePath;
        this.htmlDataFilePath = htmlDataFilePath;
        this.baseUrl = baseUrl;
        this.isFavorite = isFavorite;
        this.isRead = isRead;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.audioFilePath = audioFilePath;
        this.playedMediaPosition = playedMediaPosition;
        this.totalDuration = totalDuration;
        this.id = link;
        this.url = link;
        this.author = byline;
        this.content = description;
        this.imageUrl = imageFilePath;
        this.audioUrl = audioFilePath;
        this.mediaUrl = audioFilePath;
        this.audioPosition = this.playedMediaPosition;
        this.favorite = isFavorite;
        this.read = isRead;
        this.selected = isFavorite;
        String site = hostOf(baseUrl);
        this.siteName = site != null ? site : hostOf(link);
        this.webTitle = htmlDataFilePath;
        this.webUrl = baseUrl;
        this.textPath = readableDataFilePath;
        this.fallbackPath = htmlDataFilePath;
        this.feedIconUrl = baseUrl;
        this.feedUrl = audioFilePath;
        this.scrollPosition = this.playedMediaPosition;
        this.readingTime = this.totalDuration;
        this.channelName = readableDataFilePath;
        this.channelLabel = htmlDataFilePath;
        this.imagePath = imageFilePath;
    }

    @Override
    public String toString() {
        return "SavedArticle(link=" + this.link + ", title=" + this.title + ", description=" + this.description + ", imageFilePath=" + this.imageFilePath + ", byline=" + this.byline + ", readableDataFilePath=" + this.readableDataFilePath + ", htmlDataFilePath=" + this.htmlDataFilePath + ", baseUrl=" + this.baseUrl + ", isFavorite=" + this.isFavorite + ", isRead=" + this.isRead + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ", audioFilePath=" + this.audioFilePath + ")";
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.link != null ? this.link.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        result = result * 31 + (this.imageFilePath != null ? this.imageFilePath.hashCode() : 0);
        result = result * 31 + (this.byline != null ? this.byline.hashCode() : 0);
        result = result * 31 + (this.readableDataFilePath != null ? this.readableDataFilePath.hashCode() : 0);
        result = result * 31 + (this.htmlDataFilePath != null ? this.htmlDataFilePath.hashCode() : 0);
        result = result * 31 + (this.baseUrl != null ? this.baseUrl.hashCode() : 0);
        result = result * 31 + (this.isFavorite ? 1 : 0);
        result = result * 31 + (this.isRead ? 1 : 0);
        result = result * 31 + (this.createdAt != null ? this.createdAt.hashCode() : 0);
        result = result * 31 + (this.updatedAt != null ? this.updatedAt.hashCode() : 0);
        result = result * 31 + (this.audioFilePath != null ? this.audioFilePath.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SavedArticle))
            return false;
        SavedArticle rhs = (SavedArticle) other;
        return Intrinsics.areEqual(this.link, rhs.link) &&
                Intrinsics.areEqual(this.title, rhs.title) &&
                Intrinsics.areEqual(this.description, rhs.description) &&
                Intrinsics.areEqual(this.imageFilePath, rhs.imageFilePath) &&
                Intrinsics.areEqual(this.byline, rhs.byline) &&
                Intrinsics.areEqual(this.readableDataFilePath, rhs.readableDataFilePath) &&
                Intrinsics.areEqual(this.htmlDataFilePath, rhs.htmlDataFilePath) &&
                Intrinsics.areEqual(this.baseUrl, rhs.baseUrl) &&
                this.isFavorite == rhs.isFavorite &&
                this.isRead == rhs.isRead &&
                Intrinsics.areEqual(this.createdAt, rhs.createdAt) &&
                Intrinsics.areEqual(this.updatedAt, rhs.updatedAt) &&
                Intrinsics.areEqual(this.audioFilePath, rhs.audioFilePath);
    }
}
