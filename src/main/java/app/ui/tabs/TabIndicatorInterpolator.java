package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Moves a TabLayout's selection indicator between two tabs as the pager scrolls (material's own interpolator
 * is not public): the indicator spans the tab, and slides linearly from one tab to the next.
 */
public class TabIndicatorInterpolator {

    /** The bounds that the indicator takes under {@code tab} (empty where there is no tab). */
    public static RectF calculateIndicatorWidthForTab(TabLayout layout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    public void updateIndicatorForOffset(TabLayout layout, View prevSelected, View nextSelected, float fraction,
                                         Drawable indicator) {
        RectF prev = calculateIndicatorWidthForTab(layout, prevSelected);
        RectF next = calculateIndicatorWidthForTab(layout, nextSelected);
        indicator.setBounds(AnimationUtils.lerp((int) prev.left, (int) next.left, fraction), indicator.getBounds().top,
                AnimationUtils.lerp((int) prev.right, (int) next.right, fraction), indicator.getBounds().bottom);
    }
}
