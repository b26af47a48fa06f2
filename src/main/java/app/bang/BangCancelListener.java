package app.bang;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Cancelling does not run the animation to its end, so without this reset the views would stay at
 * their mid-animation progress and scale.
 */
public class BangCancelListener extends AnimatorListenerAdapter {

    // Resets the bang view's progress and scale when its animation is canceled
    public final SmallBangView bangView;

    public BangCancelListener(SmallBangView bangView) {
        this.bangView = bangView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // reset states
        this.bangView.circleView.setProgress(0);
        this.bangView.dotsView.setCurrentProgress(0);
        this.bangView.iconView.setScaleX(1.0F);
        this.bangView.iconView.setScaleY(1.0F);
    }
}
