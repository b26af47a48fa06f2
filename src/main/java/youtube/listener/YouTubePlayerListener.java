package youtube.listener;

import app.youtube.PlaybackQuality;
import app.youtube.PlaybackRate;
import app.youtube.PlayerError;
import app.youtube.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubePlayerListener {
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
