package com.dradedex.mrga.feature.main;

import java.util.Objects;

/**
 * One audio the app plays (a podcast episode or an article's audio): the article it belongs to, the audio's
 * url or file, and what the player's notification shows. It is stored as JSON to resume the last played one.
 */
public final class PlayableMedia {
    public final String link;
    public final String url;
    public final PlayableMediaType type;
    public final String title;
    public final String description;
    public final PlayableMediaSource mediaSource;
    public final String imageUrl;
    public final long resumeFrom;

    public PlayableMedia(String link, String url, PlayableMediaType type, String title, String description,
                         PlayableMediaSource mediaSource, String imageUrl) {
        this(link, url, type, title, description, mediaSource, imageUrl, 0L);
    }

    public PlayableMedia(String link, String url, PlayableMediaType type, String title, String description,
                         PlayableMediaSource mediaSource, String imageUrl, long resumeFrom) {
        this.link = link;
        this.url = url;
        this.type = type;
        this.title = title;
        this.description = description;
        this.mediaSource = mediaSource;
        this.imageUrl = imageUrl;
        this.resumeFrom = resumeFrom;
    }

    /** The article's link, which identifies the media (callers also name it guid or id). */
    public String getGuid() {
        return link;
    }

    public String getId() {
        return link;
    }

    /** The audio's url, or its file for a saved article. */
    public String getAudioUrl() {
        return url;
    }

    public String getFilePath() {
        return url;
    }

    public PlayableMediaType getMediaType() {
        return type;
    }

    public String getFeedName() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PlayableMedia)) return false;
        PlayableMedia other = (PlayableMedia) o;
        return Objects.equals(link, other.link) && Objects.equals(url, other.url) && type == other.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(link, url, type);
    }
}
