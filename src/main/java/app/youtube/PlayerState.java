package app.youtube;

/**
 * Indicates the current player state.
 */
public enum PlayerState {

    /**
     * First constant, so ordinal 0; VIDEO_CUED is 6, and reordering shifts every ordinal.
     */
    UNKNOWN,

    /**
     * When no video has started.
     */
    UNSTARTED,

    /**
     * If the video has ended.
     */
    ENDED,

    /**
     * If the video is playing.
     */
    PLAYING,

    /**
     * If the video is paused.
     */
    PAUSED,

    /**
     * If the video is buffering.
     */
    BUFFERING,

    /**
     * If a video is cued but the player hasn't played it yet.
     */
    VIDEO_CUED,
}
