package app.callbacks;

/**
 * A saved article's playback state waiting to be stored (the reader stores it once the store in progress
 * ends): the article's link, where its audio stopped and the audio's length, in milliseconds.
 */
public final class PlaybackSettings {
    public final String link;
    public final int position;
    public final int duration;

    public PlaybackSettings(String link, int position, int duration) {
        this.link = link;
        this.position = position;
        this.duration = duration;
    }
}
