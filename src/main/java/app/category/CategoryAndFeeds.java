package app.category;

import com.dradedex.mrga.store.entities.CategoryEntity;

import entity.FeedEntity;

import java.util.List;

/**
 * A category with the feeds it holds.
 */
public final class CategoryAndFeeds {
    public final CategoryEntity category;
    public final List<FeedEntity> feeds;

    public CategoryAndFeeds(CategoryEntity category, List<FeedEntity> feeds) {
        this.category = category;
        this.feeds = feeds;
    }

    /** One row of the category-feed join: a feed in a category and whether it is subscribed there. */
    public static final class CategoryFeed {
        public final long categoryId;
        public final FeedEntity feed;
        public final boolean subscribed;

        public CategoryFeed(long categoryId, FeedEntity feed, boolean subscribed) {
            this.categoryId = categoryId;
            this.feed = feed;
            this.subscribed = subscribed;
        }
    }
}
