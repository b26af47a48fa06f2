package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;
import com.dradedex.mrga.feature.widget.configuration.SourceType;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.store.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

/**
 * The two steps of the widget configuration's feed list for one widget. Kind 0 turns a category and its
 * feeds into list items (the category, then its feeds), marking the source that the widget's configuration
 * names; kind 1 pairs the whole list with whether the configuration names any source yet.
 */
public final class WidgetFeedFunction implements Function<Object, Object> {
    public final FeedListViewModel viewModel;
    public final int widgetId;
    public final int kind;

    public WidgetFeedFunction(FeedListViewModel viewModel, int widgetId, int kind) {
        this.viewModel = viewModel;
        this.widgetId = widgetId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        WidgetConfiguration configuration = viewModel.configurationStore.getConfiguration(widgetId);
        boolean hasSource = configuration.id != -1L;
        if (kind == 0) {
            @SuppressWarnings("unchecked")
            Pair<List<WidgetFeed>, CategoryEntity> pair = (Pair<List<WidgetFeed>, CategoryEntity>) value;
            CategoryEntity category = pair.getSecond();
            boolean categorySelected = hasSource && configuration.sourceType == SourceType.Category
                    && configuration.id == category.id;
            List<FeedListItem> items = new ArrayList<>();
            items.add(new FeedListItem.Category(category.id, category.name, categorySelected));
            for (WidgetFeed feed : pair.getFirst()) {
                boolean feedSelected = hasSource && configuration.sourceType == SourceType.Feed
                        && configuration.id == feed.id;
                items.add(new FeedListItem.Feed(feed.id, feed.name, feed.url, feed.iconUrl, feed.description, feedSelected));
            }
            return items;
        }
        boolean anySelected = configuration.sourceType == SourceType.Feed
                || (configuration.sourceType == SourceType.Category && hasSource);
        return new Pair<>(value, anySelected);
    }
}
