package app.tabs;

import androidx.annotation.NonNull;

import com.dradedex.mrga.feature.feed.FeedViewModel;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * Names the Feed tab's category tabs: the tab at a position shows the name of the category whose article page
 * sits at that position of the pager.
 */
public final class CategoryTabTitles implements TabLayoutMediator.TabConfigurationStrategy {
    public final FeedViewModel.UiState state;

    public CategoryTabTitles(FeedViewModel.UiState state) {
        this.state = state;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        List<CategoryEntity> categories = null;
        if (state instanceof FeedViewModel.UiState.Loaded) {
            categories = ((FeedViewModel.UiState.Loaded) state).categories;
        } else if (state instanceof FeedViewModel.UiState.Content) {
            categories = ((FeedViewModel.UiState.Content) state).getCategories();
        }
        if (categories != null && position >= 0 && position < categories.size()) {
            tab.setText(categories.get(position).name);
        }
    }
}
