/*
 * Gives ViewPager2 pages a depth-stack effect. The current page, and pages moving off to the left,
 * keep their normal appearance. A page coming from the right is held in place behind the current
 * one, fading in and growing as it arrives.
 */
package feature.view.widgets;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stacks views on top of each other on a {@link ViewPager2}
 */
public final class ScaleStackPageTransformer implements ViewPager2.PageTransformer {
    @Override public void transformPage(View view, float position) {
        Intrinsics.checkNotNullParameter(view, "view");
        int pageWidth = view.getWidth();
        if ((position < -1.0f) || (position > 1.0f)) {
            view.setAlpha(0.0f);
            return;
        }
        // Resets every property, because pages are reused and may still hold the values set by the
        // branch below.
        if (position <= 0.0f) {
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setTranslationZ(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            return;
        }
        if (position <= 1.0f) {
            view.setAlpha(1 - position);
            // Cancels the paging offset so the incoming page stays under the current one instead
            // of sliding in.
            view.setTranslationX((-position) * pageWidth);
            view.setTranslationZ(-1.0f);
            double math = Math.abs(position);

            // Scale runs from 1 at position 0 down to 0.75 at 1; for example, position 0.4 gives
            // 0.75 + 0.25 × 0.6 = 0.9.
            float scaleFactor = 0.75f + (0.25f * (1 - (float) math));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            return;
        }
        view.setAlpha(0.0f);
    }
}
