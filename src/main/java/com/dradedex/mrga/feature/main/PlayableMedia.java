package com.dradedex.mrga.feature.main;

import java.util.Objects;

/**
 * A media that the app plays: the audio of an article, with what the player's notification shows. It is kept as
 * JSON ("last_played_media") so that the last one can be offered again, and the daily clean-up forgets it when
 * it deletes its file.
 */
public final class PlayableMedia {
    /** The link of the article the media belongs to. */
    public final String link;
    /** The audio's address: a URL, or the path of its stored file. */
    public final String audioUrl;
    /** The same address, under the name the players' callers use. */
    public final String url;
    public final PlayableMediaType type;
    public final String title;
    /** The feed's or author's name, shown under the title. */
    public final String description;
    public final PlayableMediaSource mediaSource;
    /** The same source, under the name the article preview's player call uses. */
    public final PlayableMediaSource metadata;
    public final String imageUrl;
    /** Where the playback resumes, in milliseconds. */
    public final long resumeFrom;
    /** The link, the file and the type under the names the saved list's player call reads. */
    public final String id;
    public final String filePath;
    public final PlayableMediaType mediaType;

    public PlayableMedia(String link, String audioUrl, PlayableMediaType type, String title, String description,
            PlayableMediaSource mediaSource, String imageUrl) {
        this(link, audioUrl, type, title, description, mediaSource, imageUrl, 0L);
    }

    public PlayableMedia(String link, String audioUrl, PlayableMediaType type, String title, String description,
            PlayableMediaSource mediaSource, String imageUrl, long resumeFrom) {
        this.resumeFrom = resumeFrom;
        this.link = link;
        this.audioUrl = audioUrl;
        this.url = audioUrl;
        this.type = type;
        this.title = title;
        this.description = description;
        this.mediaSource = mediaSource;
        this.metadata = mediaSource;
        this.imageUrl = imageUrl;
        this.id = link;
        this.filePath = audioUrl;
        this.mediaType = type;
    }

    public String getLink() {
        return link;
    }

    /** The audio's address (the path of the file, for a stored one). */
    public String getPath() {
        return audioUrl;
    }

    /** The same address under the names other callers use. */
    public String getUrl() {
        return audioUrl;
    }

    public String getFilePath() {
        return audioUrl;
    }

    /** The article's link, which identifies the media (callers also name it guid or id). */
    public String getGuid() {
        return link;
    }

    public String getId() {
        return link;
    }

    public PlayableMediaType getMediaType() {
        return type;
    }

    public String getFeedName() {
        return description;
    }

    public PlayableMediaType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayableMedia)) return false;
        PlayableMedia that = (PlayableMedia) o;
        return Objects.equals(link, that.link) && Objects.equals(audioUrl, that.audioUrl) && type == that.type
                && Objects.equals(title, that.title) && Objects.equals(description, that.description)
                && mediaSource == that.mediaSource && Objects.equals(imageUrl, that.imageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(link, audioUrl, type, title, description, mediaSource, imageUrl);
    }

    @Override
    public String toString() {
        return "PlayableMedia(link=" + link + ", audioUrl=" + audioUrl + ", type=" + type + ", title=" + title + ")";
    }
}
