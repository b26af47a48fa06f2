/*
 * Maps data for the widget's feed picker, choosing one of two transformations by the variant set
 * at construction. Variant 0 takes a pair of a feed list and a category and builds the picker
 * rows: one Category row first, then one Feed row per WidgetFeed, each marked selected when it
 * matches the id in the widget's stored configuration. Any other variant takes a feed list and
 * pairs it with a flag telling whether the stored configuration already names a source. Both
 * branches read the configuration from the view model's store for this widget id on every call, so
 * they reflect the latest saved state.
 */
package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;
import com.dradedex.mrga.feature.widget.configuration.SourceType;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.store.entities.CategoryEntity;
import util.ImageUrlParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedListMapper implements af.j_2 {
    /**
     * Chooses the branch in apply_2: 0 builds picker rows, and any other value builds the
     * feeds-and-flag pair.
     */
    public final int variant;
    public final FeedListViewModel feedListViewModel;
    public final int widgetId;

    public FeedListMapper(FeedListViewModel feedListViewModel, int widgetId, int i) {
        this.variant = i;
        this.feedListViewModel = feedListViewModel;
        this.widgetId = widgetId;
    }

    @Override
    public final Object apply_2(Object obj) {
        switch (this.variant) {
            case 0:
                FeedListViewModel feedListViewModel = this.feedListViewModel;
                int i = this.widgetId;
                kotlin.Pair pair = (kotlin.Pair) obj;
                k3.f_2.e(feedListViewModel, "this$0");
                k3.f_2.e(pair, "$dstr$feeds$category");
                List list = (List) pair.j;
                CategoryEntity categoryEntity = (CategoryEntity) pair.k;
                WidgetConfiguration configuration = feedListViewModel.configurationStore.getConfiguration(i);
                Long selectedFeedId = null;
                // The stored id counts as a selected category only when the source type is
                // Category and the id is not -1. For example, Category with id 7 gives 7, while
                // Feed with id 7 or Category with -1 gives null.
                Long selectedCategoryId = configuration.sourceType == SourceType.Category && configuration.widgetId != -1 ? Long.valueOf(configuration.widgetId) : null;
                // The feed id is chosen by the same rule for a Feed source. Because a
                // configuration has one source type, at most one of the two selected ids is
                // non-null.
                if (configuration.sourceType == SourceType.Feed && configuration.widgetId != -1) {
                    selectedFeedId = Long.valueOf(configuration.widgetId);
                }
                // The category row always comes first and is the only row that can start out
                // selected when the source is a category. The list must be mutable because the
                // feed rows are appended to it below.
                List items = ImageUrlParser.mutableListOf(new FeedListItem[]{new FeedListItem.Category(categoryEntity.categoryId, categoryEntity.id, selectedCategoryId != null && selectedCategoryId.longValue() == categoryEntity.categoryId)});
                k3.f_2.d(list, "feeds");
                ArrayList arrayList = new ArrayList(xf.g_2.A(list, 10));
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    WidgetFeed widgetFeed = (WidgetFeed) it.next();
                    // Each feed keeps its source order and copies its id, name, url, icon and
                    // description. It is selected only when its id equals the stored feed id, so
                    // with a Category source no feed row is selected.
                    arrayList.add(new FeedListItem.Feed(widgetFeed.id, widgetFeed.name, widgetFeed.url, widgetFeed.iconUrl, widgetFeed.description, selectedFeedId != null && selectedFeedId.longValue() == widgetFeed.id));
                }
                items.addAll(arrayList);
                return items;
            default:
                FeedListViewModel viewModel = this.feedListViewModel;
                int appWidgetId = this.widgetId;
                List feeds = (List) obj;
                k3.f_2.e(viewModel, "this$0");
                k3.f_2.e(feeds, "it");
                WidgetConfiguration current = viewModel.configurationStore.getConfiguration(appWidgetId);
                // The flag is true for any Feed source, even one whose id is -1, but true for a
                // Category source only when the id is not -1. For example, Category with -1 gives
                // false, and Feed with -1 gives true.
                return new kotlin.Pair(feeds, Boolean.valueOf(current.sourceType == SourceType.Feed || (current.sourceType == SourceType.Category && current.widgetId != -1)));
        }
    }
}
