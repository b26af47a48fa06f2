package app.youtube;

/**
 * Indicates an error in the player.
 */
public enum PlayerError {
    /**
     * Error type for any unknown errors.
     */
    UNKNOWN,

    /**
     * If the request contains an invalid parameter value.
     */
    INVALID_PARAMETER_IN_REQUEST,

    /**
     * Error from the HTML5 player.
     */
    HTML_5_PLAYER,

    /**
     * If the video doesn’t exist.
     */
    VIDEO_NOT_FOUND,

    /**
     * If the video can't be played in embedded players.
     */
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER
}
