package app.dispatch;

import player.fade.FadeOverlayListener;

/** Hides the video's overlay (fades it out) once the delay after the last show has passed. */
public final class HideRunnable implements Runnable {
    public final FadeOverlayListener overlay;

    public HideRunnable(FadeOverlayListener overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        overlay.fadeTo(0f);
    }
}
