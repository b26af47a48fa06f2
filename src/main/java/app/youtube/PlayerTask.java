/*
 * Delivers one float value either to every YouTubePlayerListener of a tracker's owner or to a web
 * player as a seek. kind picks the action. 0 reports the current second, 1 the video duration, 2
 * the loaded fraction, and any other value seeks the web player. The first constructor takes kind
 * from the caller, and the second fixes it at 3.
 */
package app.youtube;

import checks.NullChecks;

import youtube.listener.YouTubePlayerListener;

import webview.WebPlayerView;

public final class PlayerTask implements Runnable {
    // Selects which action run() performs; 3 seeks the web player.
    public final int kind;
    public final Object target;
    /**
     * Holds seconds for kinds 0, 1 and 3, but a loaded fraction for kind 2.
     */
    public final float seconds;

    /**
     * kind should be 0, 1 or 2 here, because any other value sends run to the seek branch, whose
     * cast needs a WebPlayerView.
     */
    public PlayerTask(PlayerTracker target, float seconds, int kind) {
        this.kind = kind;
        this.target = target;
        this.seconds = seconds;
    }

    public PlayerTask(WebPlayerView target, float seconds) {
        kind = 3;
        this.target = target;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final PlayerTracker obj = (PlayerTracker) target;
                float currentSecond = seconds;
                NullChecks.checkParameterNotNull(obj, "this$0");
                // Each listener receives the owner's player instance plus the same value, in the
                // order getListeners returns them.
                for (YouTubePlayerListener listener2 : obj.owner.getListeners()) {
                    listener2.onCurrentSecond(obj.owner.getInstance(), currentSecond);
                }
                return;
            }
            case 1: {
                final PlayerTracker obj2 = (PlayerTracker) target;
                float currentSecond2 = seconds;
                NullChecks.checkParameterNotNull(obj2, "this$0");
                for (YouTubePlayerListener listener2 : obj2.owner.getListeners()) {
                    listener2.onVideoDuration(obj2.owner.getInstance(), currentSecond2);
                }
                return;
            }
            case 2: {
                final PlayerTracker obj3 = (PlayerTracker) target;
                float currentSecond3 = seconds;
                NullChecks.checkParameterNotNull(obj3, "this$0");
                for (YouTubePlayerListener listener2 : obj3.owner.getListeners()) {
                    listener2.onLoadedFraction(obj3.owner.getInstance(), currentSecond3);
                }
                return;
            }
            default: {
                final WebPlayerView obj4 = (WebPlayerView) target;
                float currentSecond4 = seconds;
                NullChecks.checkParameterNotNull(obj4, "this$0");
                // The float is joined using Java's default formatting, so 12.5f gives
                // javascript:seekTo(12.5), which loadUrl then runs inside the page.
                String str = "javascript:seekTo(" + currentSecond4 + ')';
                obj4.loadUrl(str);
                return;
            }
        }
    }
}
