/*
 * Observes the feed fragment's LiveData and, by a kind fixed at construction, either starts a sync
 * when asked, rebuilds the category tabs and pages from a loaded UI state, or swaps the add-feed
 * FAB icon by feed count. The Loaded case toggles the tab bar, pager and FAB against the empty
 * view. For a non-empty list it then builds one ArticleListFragment per category and links tabs to
 * pages with a TabLayoutMediator. View access goes through the fragment's binding, which must be
 * set before values arrive.
 */
package app.feed.backup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.articles.ArticleListFragment;
import app.binding.ContentBinding;
import app.binding.FragmentBindingHolder;
import app.tabs.CategoryTabTitles;
import app.ui.FragmentPageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.nambimobile.widgets.efab.ExpandableFabLayout;
import com.nambimobile.widgets.efab.FabOption;
import com.dradedex.mrga.feature.feed.FeedViewModel;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedType;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class FeedStateObserver implements Observer {
    /**
     * Kind 0 selects the sync trigger, kind 1 the UI state handler, and any other value the feed
     * count handler.
     */
    public final int kind;
    public final FeedFragment fragment;

    public FeedStateObserver(FeedFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.fragment;
                Boolean shouldSync = (Boolean) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(shouldSync, "it");
                // A null value has already thrown at the check above, and only true starts a sync;
                // false leaves sync untouched.
                if (shouldSync) {
                    SyncService.Companion.startSync$default(SyncService.Companion, fragment.requireContext(), 0L, 0L, false, false, false, 38);
                }
                return;
            }
            case 1: {
                FeedFragment fragment = this.fragment;
                FeedViewModel.UiState state = (FeedViewModel.UiState) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any state other than Loaded leaves the views as they were.
                if (state instanceof FeedViewModel.UiState.Loaded) {
                    FeedViewModel.UiState.Loaded loaded = (FeedViewModel.UiState.Loaded) state;
                    // This flag decides every visibility below. With categories, the tabs, pager
                    // and FAB show (0, View.VISIBLE) and the empty view hides (8, View.GONE); with
                    // none it is the reverse.
                    boolean empty = loaded.categories.isEmpty();
                    FragmentBindingHolder binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View tabLayout = (TabLayout) binding.tabLayout;
                    Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
                    boolean hasCategories = !empty;
                    tabLayout.setVisibility(hasCategories ? 0 : 8);
                    // The binding is re-read and checked before each view, but every read hits the
                    // same field, so the checks only matter while it is unset.
                    FragmentBindingHolder pagerBinding = fragment.binding;
                    if (pagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View viewpager = (ViewPager2) pagerBinding.viewpager;
                    Intrinsics.checkNotNullExpressionValue(viewpager, "binding.viewpager");
                    viewpager.setVisibility(hasCategories ? 0 : 8);
                    FragmentBindingHolder fabBinding = fragment.binding;
                    if (fabBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CoordinatorLayout fabLayout = (ExpandableFabLayout) fabBinding.expandableFabLayout;
                    Intrinsics.checkNotNullExpressionValue(fabLayout, "binding.expandableFabLayout");
                    fabLayout.setVisibility(hasCategories ? 0 : 8);
                    FragmentBindingHolder emptyBinding = fragment.binding;
                    if (emptyBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The empty view sits inside the nested ContentBinding, not directly on the
                    // holder.
                    View emptyView = (ScrollView) ((ContentBinding) emptyBinding.emptyView).emptyView;
                    Intrinsics.checkNotNullExpressionValue(emptyView, "binding.emptyView.emptyView");
                    emptyView.setVisibility(!empty ? 8 : 0);
                    // An empty list stops here, leaving any earlier adapter in place behind the
                    // hidden pager.
                    if (!empty) {
                        // One article page per category
                        FragmentPageAdapter adapter = new FragmentPageAdapter(fragment);
                        // Clearing first means the page list holds exactly one entry per category,
                        // in list order, whatever the adapter starts with.
                        adapter.fragments.clear();
                        Iterator<CategoryEntity> iterator = loaded.categories.iterator();
                        while (iterator.hasNext()) {
                            long categoryId = iterator.next().id;
                            // A fresh page is made per category each time a Loaded state arrives,
                            // so a repeated state replaces all pages through the new adapter.
                            Fragment page = new ArticleListFragment();
                            Bundle bundle = new Bundle();
                            // Each page gets the default feed type and its category id as Fragment
                            // arguments, which survive recreation.
                            bundle.putString("type", ArticleFeedType.TYPE_DEFAULT.toString());
                            bundle.putLong("category_id", categoryId);
                            page.setArguments(bundle);
                            adapter.fragments.add(page);
                        }
                        // This signals the filled list before the adapter is attached below.
                        adapter.notifyDataSetChanged();
                        FragmentBindingHolder adapterBinding = fragment.binding;
                        if (adapterBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) adapterBinding.viewpager).setAdapter(adapter);
                        CategoryTabTitles tabTitles = new CategoryTabTitles(state);
                        FragmentBindingHolder tabsBinding = fragment.binding;
                        if (tabsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TabLayout tabs = (TabLayout) tabsBinding.tabLayout;
                        ViewPager2 pager = (ViewPager2) tabsBinding.viewpager;
                        // attach creates one tab per adapter page, names each one through
                        // tabTitles, and keeps tab selection and page swipes in step in both
                        // directions.
                        new TabLayoutMediator(tabs, pager, tabTitles).attach();
                        // This keeps every page alive off screen: with 4 categories the limit is
                        // 3, so all pages stay built. A single category skips this, since
                        // ViewPager2 throws IllegalArgumentException for a limit of 0.
                        if (loaded.categories.size() > 1) {
                            FragmentBindingHolder limitBinding = fragment.binding;
                            if (limitBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((ViewPager2) limitBinding.viewpager).setOffscreenPageLimit(loaded.categories.size() - 1);
                        }
                    }
                }
                return;
            }
            default: {
                FeedFragment fragment = this.fragment;
                Integer count = (Integer) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null count throws here before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(count, "it");
                Drawable fabOptionIcon;
                // The count is stored in fragment.feedCount before the comparison. A non-premium
                // user at 100 feeds or more gets the locked icon: 99 gives ic_add, 100 gives
                // ic_add_lock, and a premium user with 150 still gets ic_add.
                if ((fragment.feedCount = count) >= 100 && !fragment.isPremium()) {
                    Context context = fragment.requireContext();
                    Drawable drawable = b0.a_2.b_2.b(context, R.drawable.ic_add_lock);
                    FragmentBindingHolder binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FabOption) binding.addFabOption).setFabOptionIcon(drawable);
                    FragmentBindingHolder iconBinding = fragment.binding;
                    if (iconBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The icon is read back from the FabOption rather than reused from the
                    // drawable just set, and tinting is skipped if it comes back null.
                    fabOptionIcon = ((FabOption) iconBinding.addFabOption).getFabOptionIcon();
                    if (fabOptionIcon == null) {
                        return;
                    }
                } else {
                    Context context = fragment.requireContext();
                    Drawable drawable = b0.a_2.b_2.b(context, R.drawable.ic_add);
                    FragmentBindingHolder binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((FabOption) binding.addFabOption).setFabOptionIcon(drawable);
                    FragmentBindingHolder iconBinding = fragment.binding;
                    if (iconBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fabOptionIcon = ((FabOption) iconBinding.addFabOption).getFabOptionIcon();
                    if (fabOptionIcon == null) {
                        return;
                    }
                }
                // Both branches end here, so either icon gets the fragment's icon tint.
                fabOptionIcon.setTint(fragment.getIconTint());
                return;
            }
        }
    }
}
