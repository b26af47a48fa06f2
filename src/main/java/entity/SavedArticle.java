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
