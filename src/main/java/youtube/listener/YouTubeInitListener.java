package youtube.listener;

import player.YouTubePlayer;

public interface YouTubeInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
