/*
 * Consumer that runs one of two premium-screen actions on the activity, picked by the kind given
 * at construction; the accepted value is ignored. Kind 0 shows a new PremiumPlansFragment tagged
 * with its class name. Any other kind advances the feature pager by one page and returns to the
 * first page after the last.
 */
package app.premium;

import androidx.viewpager2.widget.ViewPager2;

import functions.Consumer;

import app.binding.PremiumBinding;

import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.premium.PremiumFeature;
import com.dradedex.mrga.feature.premium.PremiumPlansFragment;

import runtime.Intrinsics;

public final class PremiumEventHandler implements Consumer {
    /**
     * 0 selects the plans sheet; every other value selects paging.
     */
    public final int kind;
    public final PremiumActivity activity;

    public PremiumEventHandler(PremiumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                // Opens the plans sheet.
                PremiumActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                new PremiumPlansFragment()
                        .show(activity.getSupportFragmentManager(), PremiumPlansFragment.class.getName());
                return;
            }
            default: {
                // Moves to the next feature page, wrapping around after the last one.
                PremiumActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PremiumBinding binding = activity.binding;
                // binding is set later by the activity; reading it before then fails with an
                // uninitialized-property error instead of a plain null dereference.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int currentItem = binding.viewPager.getCurrentItem();
                // The page count comes from the number of PremiumFeature values, not from the
                // pager's adapter. With 4 values lastIndex is 3: current 1 goes to 2, current 3
                // wraps to 0.
                int lastIndex = PremiumFeature.values().length - 1;
                PremiumBinding currentBinding = activity.binding;
                ViewPager2 viewPager;
                int nextItem;
                if (currentItem < lastIndex) {
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewPager = currentBinding.viewPager;
                    nextItem = currentItem + 1;
                } else {
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewPager = currentBinding.viewPager;
                    nextItem = 0;
                }
                // Passing true animates the change instead of jumping straight to the page.
                viewPager.setCurrentItem(nextItem, true);
                return;
            }
        }
    }
}
