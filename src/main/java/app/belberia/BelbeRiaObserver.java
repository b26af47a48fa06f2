/*
 * Observes values for the BelbeRia activity, with kind selecting one of two handlers. Kind 0 takes
 * the view model state; for content, it fills the feed list and the single suggestion row, then
 * applies the list animation and ends loading. Any other kind takes an Integer and shows it in the
 * toolbar title beside the category name. Both handlers read the activity's binding, category or
 * adapters, which must be set before values arrive.
 */
package app.belberia;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaActivity;
import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.plenary.R;

import app.binding.SearchBinding;
import app.ui.ActivityExtensionsKt;
import app.ui.ViewUtilsKt;
import lists.Lists;
import runtime.Intrinsics;

public final class BelbeRiaObserver implements Observer {
    public final int kind;
    public final  BelbeRiaActivity activity;

    public BelbeRiaObserver(BelbeRiaActivity activity, int kind) {
       this.kind = kind;
       this.activity = activity;
    }

    @Override
    public final void onChanged(Object p1) {
        switch (this.kind) {
            case 0:
                onChanged2((BelbeRiaViewModel.BelbeRiaState) p1);
                return;
            default:
                onChanged((Integer) p1);
                return;
        }
    }

    /**
     * For example, category "Science" with a count of 12 gives "Science (12)". A count of 0 or
     * below shows just "Science".
     */
    public void onChanged(Integer count) {
        BelbeRiaActivity this$0 = activity;
        int REQUEST_CODE = BelbeRiaActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(count, "it");
        if (count.intValue() > 0) {
            SearchBinding searchBinding = this$0.binding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Toolbar toolbar = searchBinding.toolbar;
            StringBuilder builder = new StringBuilder();
            CategoryEntity category = this$0.category;
            if (category == null) {
                Intrinsics.throwUninitializedPropertyAccessException("category");
                throw null;
            }
            toolbar.setTitle(builder.append(category.name).append(" (").append(count).append(')').toString());
        } else {
            SearchBinding searchBinding = this$0.binding;
            if (searchBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Toolbar toolbar = searchBinding.toolbar;
            CategoryEntity category = this$0.category;
            if (category == null) {
                Intrinsics.throwUninitializedPropertyAccessException("category");
                throw null;
            }
            toolbar.setTitle(category.name);
        }
    }

    public void onChanged2(BelbeRiaViewModel.BelbeRiaState belbeRiaState) {
        BelbeRiaActivity this$0 = activity;
        int REQUEST_CODE = BelbeRiaActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // States other than BelbeRiaContent are ignored here and change nothing on screen.
        if (belbeRiaState instanceof BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent) {
            ListAdapter feedsAdapter = this$0.feedsAdapter;
            if (feedsAdapter != null) {
                // The feeds are submitted before suggestionsAdapter and binding are checked. A
                // missing one is therefore detected only after the feed list has changed.
                feedsAdapter.submitList(((BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent) belbeRiaState).feeds);
                ListAdapter suggestionsAdapter = this$0.suggestionsAdapter;
                if (suggestionsAdapter != null) {
                    String str = this$0.getString(R.string.suggest_your_favorite_feed);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.suggest_your_favorite_feed)");
                    // The suggestions list always holds exactly one DisplayText row with the
                    // localized suggestion prompt.
                    suggestionsAdapter.submitList(Lists.listOf(new DisplayText(str)));
                    SearchBinding searchBinding = this$0.binding;
                    if (searchBinding != null) {
                        RecyclerView rvFeeds = searchBinding.rvFeeds;
                        Intrinsics.checkNotNullExpressionValue(rvFeeds, "binding.rvFeeds");
                        // Runs only after both lists are submitted, so loading ends once content
                        // is in place.
                        ViewUtilsKt.applyDefaultLayoutAnimation(rvFeeds, this$0.preferences(), 0, 2);
                        ActivityExtensionsKt.finishLoading(this$0);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("suggestionsAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("feedsAdapter");
            throw null;
        }
    }
}
