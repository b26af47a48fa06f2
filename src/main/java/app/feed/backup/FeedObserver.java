/*
 * Dispatches RxJava events for the feed fragment by a kind code fixed at construction. The actions
 * are adding a feed, resubscribing to categories, toggling pager swipes, dimming the screen while
 * syncing, opening the mark-all-read sheet, opening subscription management, and forwarding
 * selection actions to the visible article page. Only kinds 2 and 3 use the event value, casting
 * it to Boolean and SyncState. Cases that touch views throw UninitializedPropertyAccessException
 * while the fragment's binding is unset.
 */
package app.feed.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.articles.ArticleListFragment;
import app.binding.ContentBinding;
import app.binding.FragmentBindingHolder;
import app.feed.FeedCategoriesConsumer;
import app.evsato.SyncState;
import app.markread.MarkAllReadBottomSheet;
import app.ui.FragmentPageAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dradedex.mrga.feature.allread.AllReadType;
import com.dradedex.mrga.feature.feed.FeedViewModel;
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity;
import com.dradedex.mrga.store.entities.CategoryEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

// Handles the feed screen's UI events; kind selects which one.
public final class FeedObserver implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final FeedFragment fragment;
    /**
     * Kinds 0 to 10 each pick a case. Every other value, negative ones included, falls through to
     * the default delete-all action.
     */
    public final int kind;

    public FeedObserver(FeedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                FeedFragment fragment = this.fragment;
                // This throws if the observer was built with a null fragment; every case repeats
                // the same check.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Kind 0 and kind 6 end in this same call.
                fragment.showAddFeedOrPremium();
                return;
            }
            case 1: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This case works on the view model rather than the views, so it does not need the
                // binding.
                FeedViewModel model = fragment.getViewModel();
                // Starts a new subscription on the category DAO's observeCategories stream that
                // ends in a FeedCategoriesConsumer for the model. The chain and model.disposables
                // are passed together to sf.a_2.g.
                sf.a_2.g(model.disposables,
                        new ve.e_2<>(model.getCategoryDao().observeCategories()).n(tf.a_2.c).j(xe.a_2.a())
                        .k(new FeedCategoriesConsumer(model), cf.a_2.e, cf.a_2.c, gf.o_2.INSTANCE));
                return;
            }
            case 2: {
                FeedFragment fragment = this.fragment;
                // The cast throws ClassCastException if anything other than a Boolean arrives.
                Boolean enabled = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentBindingHolder binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewpager = (ViewPager2) binding.viewpager;
                // A null value throws here before it is unboxed for the call below.
                Intrinsics.checkNotNullExpressionValue(enabled, "it");
                // Passing false stops the user from swiping between category pages, while
                // programmatic page changes still work.
                viewpager.setUserInputEnabled(enabled);
                return;
            }
            case 3: {
                FeedFragment fragment = this.fragment;
                SyncState state = (SyncState) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Objects.requireNonNull(state);
                boolean syncing = state instanceof SyncState.Syncing;
                float alpha;
                // Only a Syncing state with showProgress dims the screen; a Syncing state without
                // it, or any other state, gives full opacity. For example, Syncing with
                // showProgress true gives alpha 0.3 and shows the progress row, while Syncing with
                // it false gives 1.0 and hides the row.
                if (syncing && ((SyncState.Syncing) state).showProgress) {
                    alpha = 0.3F;
                } else {
                    alpha = 1.0F;
                }
                FragmentBindingHolder binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppBarLayout) binding.appBarLayout).setAlpha(alpha);
                ((ViewPager2) binding.viewpager).setAlpha(alpha);
                ((ContentBinding) binding.emptyView).getRoot().setAlpha(alpha);
                View llProgress = (LinearLayout) binding.llProgress;
                Intrinsics.checkNotNullExpressionValue(llProgress, "llProgress");
                // The values 0 and 8 are View.VISIBLE and View.GONE, so the progress row appears
                // exactly when the content is dimmed to 0.3.
                llProgress.setVisibility(syncing && ((SyncState.Syncing) state).showProgress ? 0 : 8);
                return;
            }
            case 4: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This reads the current UI state rather than the event value; while the state is
                // not Loaded, the click does nothing.
                FeedViewModel.UiState state = fragment.getViewModel().state.getValue();
                if (state instanceof FeedViewModel.UiState.Loaded) {
                    List<CategoryEntity> categories = ((FeedViewModel.UiState.Loaded) state).categories;
                    FragmentBindingHolder binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The selected tab position doubles as the index into categories, because
                    // FeedStateObserver builds the tabs and pages from this same list in the same
                    // order.
                    CategoryEntity entity = categories.get(((TabLayout) binding.tabLayout).getSelectedTabPosition());
                    long categoryId = entity.id;
                    String name = entity.name;
                    Intrinsics.checkNotNullParameter(name, "name");
                    MarkAllReadBottomSheet sheet = new MarkAllReadBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", AllReadType.TYPE_DEFAULT.toString());
                    bundle.putLong("category_id", categoryId);
                    bundle.putString("name", name);
                    // The values are passed as Fragment arguments rather than fields, so the sheet
                    // keeps them when the system recreates it.
                    sheet.setArguments(bundle);
                    // The child fragment manager ties the sheet to this fragment, and the class
                    // name serves as its tag.
                    sheet.show(fragment.getChildFragmentManager(), MarkAllReadBottomSheet.class.getName());
                }
                return;
            }
            case 5: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached at
                // the time of the click.
                Context context = fragment.requireContext();
                context.startActivity(new Intent(context, ManageSubscriptionsActivity.class));
                fragment.collapseFabMenu();
                return;
            }
            case 6: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showAddFeedOrPremium();
                return;
            }
            case 7: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentPageAdapter adapter = fragment.getPagerAdapter();
                FragmentBindingHolder binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The pager's current item is passed to adapter.V, and its result is acted on only
                // when it is an ArticleListFragment; other page types ignore the action.
                Fragment page = adapter.V(((ViewPager2) binding.viewpager).getCurrentItem());
                if (page instanceof ArticleListFragment) {
                    ((ArticleListFragment) page).favoriteSelected();
                }
                return;
            }
            case 8: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentPageAdapter adapter = fragment.getPagerAdapter();
                FragmentBindingHolder binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each page-action case repeats this lookup, so the action only ever targets the
                // page currently shown.
                Fragment page = adapter.V(((ViewPager2) binding.viewpager).getCurrentItem());
                if (page instanceof ArticleListFragment) {
                    ((ArticleListFragment) page).markSelectedRead();
                }
                return;
            }
            case 9: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This ends the selection at the fragment level, with no page lookup.
                fragment.closeSelection();
                return;
            }
            case 10: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentPageAdapter adapter = fragment.getPagerAdapter();
                FragmentBindingHolder binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Fragment page = adapter.V(((ViewPager2) binding.viewpager).getCurrentItem());
                if (page instanceof ArticleListFragment) {
                    ((ArticleListFragment) page).showSaveOrMarkDialog();
                }
                return;
            }
            // Reached by kind 11 and by any other kind not listed above.
            default: {
                FeedFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentPageAdapter adapter = fragment.getPagerAdapter();
                FragmentBindingHolder binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Fragment page = adapter.V(((ViewPager2) binding.viewpager).getCurrentItem());
                if (page instanceof ArticleListFragment) {
                    ((ArticleListFragment) page).confirmDeleteAll();
                }
                return;
            }
        }
    }
}
