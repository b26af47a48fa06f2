package app.youtube;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import java.util.Collection;

import youtube.listener.YouTubePlayerListener;

/**
 * The bridge between the player's web page and its listeners: the page calls these methods (a JavaScript
 * interface) from its own thread, and each call is passed on to the listeners on the main thread
 * ({@link StateNotifier}, {@link PlayerTask}).
 */
public final class PlayerTracker {

    /** The player that the page belongs to. */
    public interface Owner {
        Collection<YouTubePlayerListener> getListeners();

        YouTubePlayer getInstance();

        /** Called once the page's IFrame API is ready. */
        void notifyReady();
    }

    public final Owner owner;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public PlayerTracker(Owner owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public void sendYouTubeIFrameAPIReady() {
        mainThread.post(new StateNotifier(this, 1));
    }

    @JavascriptInterface
    public void sendReady() {
        mainThread.post(new StateNotifier(this, 2));
    }

    @JavascriptInterface
    public void sendApiChange() {
        mainThread.post(new StateNotifier(this, 0));
    }

    @JavascriptInterface
    public void sendVideoCurrentTime(String seconds) {
        post(seconds, 0);
    }

    @JavascriptInterface
    public void sendVideoDuration(String seconds) {
        post(seconds, 1);
    }

    @JavascriptInterface
    public void sendVideoLoadedFraction(String fraction) {
        post(fraction, 2);
    }

    private void post(String value, int kind) {
        float parsed;
        try {
            parsed = Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return;
        }
        mainThread.post(new PlayerTask(this, parsed, kind));
    }
}
