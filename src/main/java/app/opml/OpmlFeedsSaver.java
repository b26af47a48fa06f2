package app.opml;

import com.dradedex.mrga.feature.newfeed.opml.OpmlImportViewModel;
import com.dradedex.mrga.store.entities.SourceType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import io.reactivex.rxjava3.functions.Function;

/**
 * The OPML import's save step (after ActionDispatcher's step has stored the categories and set their ids): stores
 * each feed that the user left chosen, unless a feed of the same address is stored already, and subscribes it in its
 * category. Hands the categories on.
 */
public final class OpmlFeedsSaver implements Function<List<Category>, List<Category>> {
    public final OpmlImportViewModel viewModel;

    public OpmlFeedsSaver(OpmlImportViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<Category> apply(List<Category> categories) {
        Map<String, Long> storedIds = new HashMap<>();
        for (FeedEntity stored : viewModel.feedDao.getAll()) {
            storedIds.put(stored.url, stored.id);
        }
        for (Category category : categories) {
            for (Feed feed : category.feeds) {
                if (!feed.subscribed) {
                    continue;
                }
                Long feedId = storedIds.get(feed.feedUrl);
                if (feedId == null) {
                    FeedEntity entity = new FeedEntity(feed.feedUrl, feed.name, null, domainOf(feed.feedUrl), null,
                            true, false, false, 0L, -1L, SourceType.Blog, Collections.emptyList(),
                            Collections.emptyList());
                    feedId = viewModel.feedDao.insert(entity);
                    storedIds.put(feed.feedUrl, feedId);
                }
                feed.feedId = feedId;
                feed.categoryId = category.categoryId;
                viewModel.feedCategoryMappingDao.insert(
                        new FeedCategoryMappingEntity(feedId, category.categoryId, true, false));
                viewModel.feedCategoryMappingDao.subscribeIn(feedId, Collections.singletonList(category.categoryId));
            }
        }
        return categories;
    }

    private static String domainOf(String url) {
        try {
            String host = new URL(url).getHost();
            return host == null ? url : host;
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
