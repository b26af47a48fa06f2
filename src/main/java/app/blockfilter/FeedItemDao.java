package app.blockfilter;

import java.util.List;

import coroutines.Continuation;
import dao.EntityInserter;
import entity.SavedArticle;
import lang.Unit;
import reactive.Completable;
import reactive.Flowable;
import reactive.Single;

public abstract class FeedItemDao extends EntityInserter {
    public abstract Completable deleteByIds(List<String> list);

    public abstract Object deleteByIdsAsync(List<String> list, Continuation<? super Unit> continuation);

    public abstract Object deleteByLinksAsync(List<String> list, Continuation<? super Integer> continuation);

    public abstract Single<Integer> deleteById(long id);

    public abstract Flowable<List<SavedArticle>> observePageByFeed(long feedId, Integer limit, Integer offset);

    public abstract Flowable<List<SavedArticle>> observeAllPage(Integer limit, Integer offset);

    public abstract void setFlags(String link, int flags);

    public abstract void setSaved(String link, int saved);

    public abstract Completable deleteByLinks(List<String> list);

    public abstract List<SavedArticle> getByFeedId(long feedId);

    public abstract List<SavedArticle> getByLink(String link);

    public abstract Flowable<List<SavedArticle>> observeByFeedId(String feedId);

    public abstract Flowable<Long> observeCount();

    public abstract Flowable<Long> observeCountByFeed(long feedId);

    public abstract Flowable<Long> observeLatest(long id);

    public abstract Flowable<Boolean> observeExists(String link);

    public abstract Flowable<Long> observeTotal();

    public abstract Flowable<Long> observeUnreadCount();

    public abstract Flowable<Long> observeLast();

    public abstract Single<List<SavedArticle>> queryByLink(String link);

    public FeedItemDao() {
        super(1);
    }

    public abstract List<SavedArticle> getAllNow();

    public abstract List<SavedArticle> getAllSync();

    public abstract Flowable<List<SavedArticle>> observeByLink(String link);

    public abstract Flowable<List<SavedArticle>> observePage(Integer limit, Integer offset);
}
