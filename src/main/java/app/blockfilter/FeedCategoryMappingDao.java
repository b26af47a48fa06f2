package app.blockfilter;

import app.db.EntityInserter;

import entity.FeedCategoryMappingEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access object for the categories each feed is in (table `feedcategorymappings`). Default mappings come
 * with the app's feed catalogue and are unsubscribed rather than deleted.
 */
public abstract class FeedCategoryMappingDao extends EntityInserter<FeedCategoryMappingEntity> {

    public FeedCategoryMappingDao() {
        super(1);
    }

    public abstract void deleteByFeedId(long feedId);

    public abstract void deleteByCategoryId(long categoryId);

    public abstract List<FeedCategoryMappingEntity> getByFeedId(long feedId);

    public abstract Object subscribe(long categoryId, long feedId, Continuation<? super Unit> continuation);

    public abstract Object unsubscribe(long categoryId, long feedId, Continuation<? super Unit> continuation);

    public abstract void deleteNonDefaultByFeedId(long feedId);

    public abstract void deleteNonDefaultByCategoryId(long categoryId);

    public abstract void unsubscribeDefaultByFeedId(long feedId);

    public abstract void unsubscribeDefaultNotIn(long feedId, List<Long> categoryIds);

    public abstract void unsubscribeDefaultByCategoryId(long categoryId);

    public abstract Flowable<Integer> countSubscribed();

    public abstract Flowable<Integer> countSubscribedDefaultByCategory(long categoryId);

    public abstract void subscribeIn(long feedId, List<Long> categoryIds);

    /** The number of unread articles of the feeds subscribed in any category, now and at each change. */
    public abstract Flowable<Integer> selectUnreadCount();

    /**
     * Subscribes the feed in the given default categories and unsubscribes it from its other default ones
     * (the caller runs it in a transaction).
     */
    public void updateSubscriptions(long feedId, List<Long> subscribedCategoryIds) {
        subscribeIn(feedId, subscribedCategoryIds);
        unsubscribeDefaultNotIn(feedId, subscribedCategoryIds);
    }

    /** The ids of the feeds subscribed in the category. */
    public abstract Single<List<Long>> getFeedIds(long categoryId);

    /** The ids of the feeds in the category, subscribed or switched off (not the catalogue's feeds left unsubscribed). */
    public abstract Single<List<Long>> getFeedIdsWithSwitchedOff(long categoryId);

    /** Subscribes the feed in the category (the recommended feeds' toggle). */
    public Object addFeed(long feedId, long categoryId, Continuation<? super Unit> continuation) {
        return subscribe(categoryId, feedId, continuation);
    }

    /** Unsubscribes the feed from the category (the recommended feeds' toggle). */
    public Object removeFeed(long feedId, long categoryId, Continuation<? super Unit> continuation) {
        return unsubscribe(categoryId, feedId, continuation);
    }

    /** Subscribes the feed in the category (the feed search's toggle of a default feed). */
    public Object addMapping(long categoryId, long feedId, Continuation<? super Unit> continuation) {
        return subscribe(categoryId, feedId, continuation);
    }

    /** Unsubscribes the feed from the category (the feed search's toggle of a default feed). */
    public Object removeMapping(long categoryId, long feedId, Continuation<? super Unit> continuation) {
        return unsubscribe(categoryId, feedId, continuation);
    }
}
