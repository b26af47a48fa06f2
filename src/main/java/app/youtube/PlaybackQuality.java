package app.youtube;

/**
 * Indicates the suggested playback quality for videos played in the player.
 */
public enum PlaybackQuality {
    /**
     * Declaration order fixes ordinals: UNKNOWN is 0, DEFAULT is 7.
     */
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT
}
