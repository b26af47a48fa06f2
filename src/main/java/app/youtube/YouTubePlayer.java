/*
 * Declares the playback, seek, video-loading and listener-registration operations a player
 * provides; every time and start offset is a float number of seconds.
 */
package app.youtube;

import youtube.listener.YouTubePlayerListener;

/**
 * Public facing interface for controlling the YouTube player.
 */
public interface YouTubePlayer {

    void play();

    void pause();

    void seekTo(float seconds);

    boolean addListener(YouTubePlayerListener listener);

    boolean removeListener(YouTubePlayerListener listener);

    void cueVideo(String videoId, float startSeconds);

    void loadVideo(String videoId, float startSeconds);
}
