/*
 * Receives the library's YouTubePlayer once player initialisation succeeds.
 */
package youtube.listener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public interface YouTubeInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
