/*
 * Callbacks a player reports to. Each passes the player that raised it plus the changed value,
 * such as state, error, quality, rate, duration, current second or loaded fraction.
 */
package youtube.listener;

import player.PlaybackQuality;
import player.PlaybackRate;
import player.PlayerError;
import player.PlayerState;
import player.YouTubePlayer;

public interface YouTubePlayerListener {
    /**
     * Extend AbstractYouTubePlayerListener to avoid writing all ten methods.
     */
    void onLoadedFraction(YouTubePlayer youTubePlayer, float loadedFraction);

    void onCurrentSecond(YouTubePlayer youTubePlayer, float second);

    void onReady(YouTubePlayer youTubePlayer);

    void onApiChange(YouTubePlayer youTubePlayer);

    void onPlaybackQualityChange(YouTubePlayer youTubePlayer, PlaybackQuality playbackQuality);

    void onVideoId(YouTubePlayer youTubePlayer, String videoId);

    void onVideoDuration(YouTubePlayer youTubePlayer, float duration);

    void onStateChange(YouTubePlayer youTubePlayer, PlayerState state);

    void onError(YouTubePlayer youTubePlayer, PlayerError error);

    void onPlaybackRateChange(YouTubePlayer youTubePlayer, PlaybackRate playbackRate);
}
