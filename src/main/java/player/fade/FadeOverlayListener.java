/*
 * Player listener that fades an overlay view in and out in step with playback. onStateChange
 * records whether the video is playing and turns fading on or off through the active flag. fadeTo
 * animates alpha over fadeDurationMs. When the overlay reaches full alpha during playback, fadeTo
 * posts hideRunnable to the view's handler after hideDelayMs. FadeAnimatorListener makes the view
 * VISIBLE when a fade-in starts and GONE when a fade-out ends.
 */
package player.fade;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.os.Handler;
import android.view.View;

import app.dispatch.HideRunnable;

import x9.PlayerState;
import x9.YouTubePlayer;

import youtube.listener.YouTubePlayerListener;

public final class FadeOverlayListener implements YouTubePlayerListener {
    
    public final View view;
    /**
     * While false, fadeTo does nothing. It is set for the playing, paused and cued states and
     * cleared for unstarted and buffering.
     */
    public boolean active;
    public boolean visible;
    public boolean playing;
    /**
     * The same instance is always posted and removed, so removeCallbacks cancels every hide this
     * listener has scheduled.
     */
    public Runnable hideRunnable;
    public long fadeDurationMs;
    public long hideDelayMs;

    public FadeOverlayListener(View view) {
        this.view = view;
        this.visible = true;
        this.hideRunnable = new HideRunnable(this);

        // Default values
        this.fadeDurationMs = 300L;
        this.hideDelayMs =    3_000L;
    }

    @Override
    public void r(YouTubePlayer youTubePlayer, x9.b_2 value) {
        
    }

    @Override
    public void m(YouTubePlayer youTubePlayer, x9.a_2 value) {
        
    }

    @Override
    public void p(YouTubePlayer youTubePlayer, x9.c_2 value) {
        
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, PlayerState state) {
        // Remember whether the video is playing so the overlay can hide itself again
        switch (state) {
            case PLAYING:
                playing = true;
                break;
            case ENDED:
            case PAUSED:
                playing = false;
                break;
        }
        switch (state) {
            case ENDED:
            // ENDED and UNKNOWN bring the overlay back to full opacity, provided active is already
            // set.
            case UNKNOWN:
                fadeTo(1f);
                break;

            case PLAYING:
            case PAUSED:
            case VIDEO_CUED:
                active = true;
                // Entering PLAYING schedules the hide without fading first. PAUSED and VIDEO_CUED
                // cancel any pending hide, so the overlay stays as it is.
                if (state == PlayerState.PLAYING) {
                    Handler handler = view.getHandler();
                    // getHandler returns null while the view is not attached to a window, and then
                    // no hide is scheduled.
                    if (handler != null) {
                        handler.postDelayed(hideRunnable, hideDelayMs);
                    }
                } else {
                    Handler handler = view.getHandler();
                    if (handler != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }
                break;

            case UNSTARTED:
            case BUFFERING:
                fadeTo(1f);
                // active is cleared only after fadeTo has run, so the overlay still fades fully in
                // before later fades are blocked.
                active = false;
                break;
        }
    }

    @Override
    public void f(YouTubePlayer youTubePlayer) {
        
    }

    @Override
    public void g(YouTubePlayer youTubePlayer) {
        
    }

    @Override
    public void d(YouTubePlayer youTubePlayer, float value) {
        
    }

    @Override
    public void e(YouTubePlayer youTubePlayer, float value) {
        
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String id) {
        
    }

    @Override
    public void o(YouTubePlayer youTubePlayer, float value) {
        
    }

    // Fades the overlay; once fully shown while playing, it is scheduled to hide again
    public final void fadeTo(float targetAlpha) {
        if (active) {
            // Example: fadeTo(0f) sets visible to false, and any nonzero target such as 0.5f sets
            // it to true.
            visible = targetAlpha != 0f;
            // Only a full fade-in during playback schedules the automatic hide. Any other target,
            // including a fade-out, removes a pending one.
            if (targetAlpha == 1f && playing) {
                Handler handler = view.getHandler();
                if (handler != null) {
                    handler.postDelayed(hideRunnable, hideDelayMs);
                }
            } else {
                Handler handler = view.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(hideRunnable);
                }
            }
            // A new listener for each fade carries its own target, so its start and end callbacks
            // act on that fade.
            AnimatorListener listener = new FadeAnimatorListener(targetAlpha, this);
            view.animate()
                    .alpha(targetAlpha)
                    .setDuration(fadeDurationMs)
                    .setListener(listener)
                    .start();
        }
    }

    public static final class FadeAnimatorListener implements AnimatorListener {
        public final float targetAlpha;
        public final FadeOverlayListener overlay;

        public FadeAnimatorListener(float targetAlpha, FadeOverlayListener overlay) {
            this.targetAlpha = targetAlpha;
            this.overlay = overlay;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // The view is made visible as the fade-in starts, because a view left GONE by an
            // earlier fade-out would not show any alpha change.
            if (targetAlpha == 1f) {
                overlay.view.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // GONE is set only once alpha reaches zero, so the fade-out plays out fully before the
            // view stops taking layout space and touches.
            if (targetAlpha == 0f) {
                overlay.view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            
        }
    }
}
