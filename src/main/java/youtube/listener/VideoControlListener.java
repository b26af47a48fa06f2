/*
 * Two-method contract for starting and pausing video playback.
 */
package youtube.listener;

public interface VideoControlListener {
    void play();

    void pause();
}
