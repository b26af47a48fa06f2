/*
 * Stands in for smallbang's SmallBangView (xyz.hanks:smallbang, served by no Maven registry): a container for
 * a "like" icon that plays a small burst (a growing circle, then scattering dots) while the icon pops. It
 * holds the circle and the dots as child views under the icon given in the layout.
 */
package xyz.hanks.library.bang;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import app.bang.BangCancelListener;

public class SmallBangView extends FrameLayout {
    public final CircleView circleView;
    public final DotsView dotsView;
    /** The icon that the layout puts inside (the last child). */
    public View iconView;
    private AnimatorSet animatorSet;

    public SmallBangView(Context context) {
        this(context, null);
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleView = new CircleView(context);
        dotsView = new DotsView(context);
        addView(circleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(dotsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconView = getChildAt(getChildCount() - 1);
    }

    /** Plays the burst (the name the saved list's rows call; see {@link #likeAnimation}). */
    public void playAnimation() {
        likeAnimation();
    }

    /** Plays the burst (smallbang's shortened name, which the saved list's favourite binding calls). */
    public void a() {
        likeAnimation();
    }

    /** Plays the burst: the circle grows, the dots scatter and the icon pops back to its size. */
    public void likeAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        View icon = iconView != null ? iconView : this;
        icon.setScaleX(0f);
        icon.setScaleY(0f);
        circleView.setProgress(0f);
        dotsView.setCurrentProgress(0f);
        ObjectAnimator circle = ObjectAnimator.ofFloat(circleView, "progress", 0f, 1f).setDuration(250);
        ObjectAnimator dots = ObjectAnimator.ofFloat(dotsView, "currentProgress", 0f, 1f).setDuration(900);
        dots.setStartDelay(50);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, View.SCALE_X, 0.2f, 1f).setDuration(350);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, View.SCALE_Y, 0.2f, 1f).setDuration(350);
        scaleX.setStartDelay(250);
        scaleY.setStartDelay(250);
        scaleX.setInterpolator(new OvershootInterpolator(4f));
        scaleY.setInterpolator(new OvershootInterpolator(4f));
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(circle, dots, scaleX, scaleY);
        animatorSet.addListener(new BangCancelListener(this));
        animatorSet.start();
    }

    /** The growing circle behind the icon; its progress runs from 0 to 1. */
    public static class CircleView extends View {
        private float progress;

        public CircleView(Context context) {
            super(context);
        }

        public float getProgress() {
            return progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
            invalidate();
        }
    }

    /** The dots that scatter around the icon; their progress runs from 0 to 1. */
    public static class DotsView extends View {
        private float currentProgress;

        public DotsView(Context context) {
            super(context);
        }

        public float getCurrentProgress() {
            return currentProgress;
        }

        public void setCurrentProgress(float currentProgress) {
            this.currentProgress = currentProgress;
            invalidate();
        }
    }
}
