package dao;

import app.db.EntityInserter;

import categories.CategoryAndFeeds;

import entity.FeedEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The feeds (table `feeds`) as the feed-adding screens read them: the subscriptions DAO
 * (app.blockfilter.CategoryDao2, which the DI graph provides as subscriptionDao) extends it.
 */
public abstract class FeedDao extends EntityInserter<FeedEntity> {
    public FeedDao() {
        super(1);
    }

    public FeedDao(int kind) {
        super(kind);
    }

    /** Each of the feeds with the given ids. */
    public abstract Flowable<FeedEntity> getFeeds(List<Long> feedIds);

    /**
     * The feeds of the app's catalogue in a category (its default mappings), each marked subscribed
     * there or not, by name.
     */
    public abstract Single<List<CategoryAndFeeds.CategoryFeed>> getCategoryFeeds(long categoryId);

    /** The subscribed feeds, for a sync of all of them. */
    public abstract Single<List<FeedEntity>> getAllFeeds();

    /** The feeds of a category, for a sync of that category. */
    public abstract Single<List<FeedEntity>> getFeedsInCategory(long categoryId);

    /** The feed with the given id (a list of one, or empty), for a sync of that feed. */
    public abstract Single<List<FeedEntity>> getFeedsById(long feedId);

    /** Stores when the feed (by its url) was last synced, as the sync does once its articles are saved. */
    public abstract void updateLastSyncTime(long lastSyncTime, String url);

    /** The ids of the feeds whose new articles are notified. */
    public abstract List<Long> getNotificationFeedIds();
}
