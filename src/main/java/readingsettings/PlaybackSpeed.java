package readingsettings;

/** A playback speed of the saved article's audio, as the reader's player applies it (the pitch is kept). */
public final class PlaybackSpeed {
    private final float speed;

    public PlaybackSpeed(float speed) {
        this.speed = speed;
    }

    /** The speed, 1 being normal. */
    public float getSpeed() {
        return speed;
    }
}
