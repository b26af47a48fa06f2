/*
 * Resets the host activity's background to the theme's backgroundColor whenever a page is
 * selected, reaching the activity through the fragment's y0.
 */
package app.saved;

import android.graphics.drawable.ColorDrawable;

import androidx.viewpager2.widget.ViewPager2;

import app.ui2.Backgrounds;

import com.dradedex.plenary.R;

import feature.view.widgets.UiUtils;

public final class PageBackgroundCallback extends ViewPager2.OnPageChangeCallback {

    public final SavedFragment fragment;

    public PageBackgroundCallback(SavedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Applies the theme's background colour to the fragment's activity.
     */
    @Override
    public void onPageSelected(int position) {
        // position is ignored; y0 throws if the fragment is detached.
        Backgrounds.set(fragment.y0(), new ColorDrawable(UiUtils.getAttrColor(fragment.y0(), R.attr.backgroundColor)));
    }
}
