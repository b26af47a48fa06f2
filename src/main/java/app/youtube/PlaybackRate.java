package app.youtube;

/**
 * Indicates the playback rate for videos played in the player.
 */
public enum PlaybackRate {
    /**
     * Declaration order fixes ordinals: UNKNOWN is 0, RATE_2 is 5.
     */
    UNKNOWN,
    RATE_0_25,
    RATE_0_5,
    RATE_1,
    RATE_1_5,
    RATE_2
}
