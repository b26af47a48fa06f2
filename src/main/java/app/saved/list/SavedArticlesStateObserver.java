/*
 * Updates the saved-articles screen from two observed values, chosen by type: the list state and
 * the selected item count. For the state, an empty article list hides the recycler view and shows
 * the empty panel, which is filled from the filter when one is set. A non-empty list is shown and
 * submitted to both the list and grid controllers, and it is animated only if the list controller
 * held no items before. For the count, zero hides the actions, while any other count shows the
 * selection bar with a plural label and hides the parent's button under a SavedFragment.
 */
package app.saved.list;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;
import com.dradedex.plenary.R;
import app.ui.ViewUtilsKt;
import k3.Intrinsics;
import app.binding.ContentBinding;
import app.binding.PlayerBinding;
import app.saved.SavedFragment;

// Type 0 observes the list state, any other type the selected item count.
public final class SavedArticlesStateObserver implements Observer {

    /**
     * 0 selects the list-state branch; every other value selects the selection-count branch.
     */
    public final int type;
    public final SavedArticlesFragment fragment;

    public SavedArticlesStateObserver(SavedArticlesFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // wasEmpty starts true and is cleared when the list controller already holds items; it is
        // measured before submitList below, so it reflects the list before this update.
        int wasEmpty = 1;
        switch (this.type) {
            case 0: {
                SavedArticlesFragment fragment = this.fragment;
                SavedArticlesViewModel.ViewState state = (SavedArticlesViewModel.ViewState) value;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.getListController().d.f.size() != 0) {
                    wasEmpty = 0;
                }

                // An empty article list swaps the recycler view (GONE, 8) for the empty panel
                // (VISIBLE, 0).
                if (state.articles.isEmpty()) {
                    ContentBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.fourth).setVisibility(8);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.third).setVisibility(0);
                    SavedArticlesViewModel.Filter filter = state.filter;
                    // Without a filter, the empty panel is shown with whatever image and texts it
                    // already had.
                    if (filter != null) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding.second).setImageResource(filter.getEmptyImage());
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding.seventh).setText(filter.getEmptyTitle());
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) binding.sixth).setText(filter.getEmptyMessage());
                    }
                }
                else {
                    ContentBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RecyclerView) binding.fourth).setVisibility(0);
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding.third).setVisibility(8);
                    // Both controllers get the same list, so list and grid hold the same articles.
                    fragment.getListController().submitList(state.articles);
                    fragment.getGridController().submitList(state.articles);
                    // Animate only the first fill of the list
                    if (wasEmpty != 0) {
                        // E.g. a first state with 10 articles animates, but a later state with 12
                        // does not, because the controller then already had 10.
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RecyclerView recyclerView = (RecyclerView) binding.fourth;
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvSavedArticles");
                        ViewUtilsKt.applyDefaultLayoutAnimation(recyclerView, fragment.getPrefs(), 0, 2);
                    }
                }
                return;
            }
            default: {
                SavedArticlesFragment fragment = this.fragment;
                Integer count = (Integer) value;
                int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A count of 0 hides the actions. Any other value, null included, takes the show
                // path, where a null passes the visibility steps and then fails the not-null check
                // below before the text is set.
                if (count == null || count.intValue() != 0) {
                    ContentBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) ((ContentBinding) binding.fifth).root).setVisibility(0);
                    Fragment parent = fragment.D;
                    // The button is hidden only when the parent read here is a SavedFragment, and
                    // that fragment's binding must be set or the access throws; any other parent
                    // is left alone.
                    if (parent instanceof SavedFragment) {
                        PlayerBinding parentBinding = ((SavedFragment) parent).binding;
                        if (parentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((FloatingActionButton) parentBinding.fourth).hide();
                    }
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView countText = (TextView) ((ContentBinding) binding.fifth).sixth;
                    Resources resources = fragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(count, "it");
                    // getQuantityString picks the plural form for the count and formats the count
                    // into it; e.g. 1 gives the singular form with 1, and 3 gives the plural form
                    // with 3.
                    countText.setText(resources.getQuantityString(R.plurals.items_selected, count.intValue(), count));
                }
                else {
                    // Zero hides the actions, through the same call the clear-selection branch of
                    // the event observer uses.
                    fragment.hideActions();
                }
                return;
            }
        }
    }
}
