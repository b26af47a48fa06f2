/*
 * ViewPager2 page transformer that pulls neighbouring pages toward the centre by a fixed distance
 * per page. It reads the activity's binding on each call to learn the pager's layout direction.
 */
package app.premium;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.PremiumBinding;

import com.dradedex.mrga.feature.premium.PremiumActivity;

import runtime.Intrinsics;

public final class PremiumPageTransformer implements ViewPager2.PageTransformer {
    public final float margin;
    public final float offset;
    public final PremiumActivity activity;

    public PremiumPageTransformer(float margin, float offset, PremiumActivity activity) {
        this.margin = margin;
        this.offset = offset;
        this.activity = activity;
    }

    // Shifts each page by its position times (2 * margin + offset), mirrored in right-to-left layouts.
    @Override
    public final void transformPage(View view, float position) {
        float margin = this.margin;
        float offset = this.offset;
        PremiumActivity premiumActivity = this.activity;
        Intrinsics.checkNotNullParameter((Object) premiumActivity, "this$0");
        Intrinsics.checkNotNullParameter((Object) view, "page");
        // Example: margin 16 and offset 24 give distance 56, so the page at position 1 moves by
        // -56 px, the one at -1 by +56 px, and the current page at 0 stays put.
        float distance = margin * 2.0f + offset;
        float translation = -distance;
        translation *= position;
        PremiumBinding premiumBinding = premiumActivity.binding;
        if (premiumBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager2 = premiumBinding.viewPager;
        int layoutDirection = viewPager2.getLayoutDirection();
        boolean rtl = false;
        // 1 is View.LAYOUT_DIRECTION_RTL; there, following pages lie to the left, so the sign is
        // flipped.
        if (layoutDirection == 1) {
            rtl = true;
        }
        if (rtl) {
            translation = -translation;
        }
        view.setTranslationX(translation);
    }
}
