/*
 * Makes ViewPager2 pages appear to flip in place. Each page is shifted back by its paging offset
 * so that all pages share one spot. Y-axis rotation, alpha and visibility then follow the page's
 * position.
 */
package feature.view.widgets;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements flipping the visible page.
 */
public final class FlipPageTransformer implements ViewPager2.PageTransformer {
    @Override public void transformPage(View page, float position) {
        Intrinsics.checkNotNullParameter(page, "page");
        // Cancels the normal horizontal slide; for example, position 0.3 on a 1000 px page gives
        // -300 px.
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(12000.0f);
        // Only the page within half a page of the centre is visible, so a page turned more than 90
        // degrees is hidden.
        page.setVisibility((position < 0.5 && position > -0.5) ? View.VISIBLE : View.INVISIBLE);
        if ((position < -1.0f) || (position > 1.0f)) {
            page.setAlpha(0.0f); // Hide the view
            return;
        }
        if (position <= 0.0f) {
            page.setAlpha(1.0f);
            // Position -0.5 gives 180 × 1.5 = 270 degrees, and 0 gives 360, which faces front.
            float rotation = 180 * (1 - Math.abs(position) + 1);
            page.setRotationY(rotation);
            return;
        }
        if (position <= 1.0f) {
            page.setAlpha(1.0f);
            // Position 0.5 gives -270 degrees, and 1 gives -180.
            float rotation = -180 * (1 - Math.abs(position) + 1);
            page.setRotationY(rotation);
            return;
        }
        page.setAlpha(0.0f); // Hide the view
    }
}
