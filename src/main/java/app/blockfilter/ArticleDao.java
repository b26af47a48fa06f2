package app.blockfilter;

import app.search.handlers.SearchArticleDbResult;

import base.EntityInserter;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import e1.r1_2;

import java.util.List;

import entity.ArticleEntity;
import entity.ArticleUpdateEntity;

public abstract class ArticleDao extends EntityInserter {
    public ArticleDao() {
        super(1);
    }

    public abstract ve.a_2 deleteArticlesCompletable(List<String> links);

    public abstract Object updateArticleSyncTime(int type, long time, yf.d_2<? super wf.p_2> continuation);

    public abstract Object updateArticleSaved(long id, int value, yf.d_2<? super wf.p_2> continuation);

    public abstract Object updateArticleArchived(long id, int value, long time, yf.d_2<? super wf.p_2> continuation);

    public abstract Object updateArticleRead(long id, int value, yf.d_2<? super wf.p_2> continuation);

    public abstract Object updateArticleStarred(long id, int value, long time, yf.d_2<? super wf.p_2> continuation);

    public abstract void deleteArticles(List<String> links);

    public abstract ve.a_2 markArticlesUnreadCompletable(List<String> links);

    public abstract ve.a_2 markArticlesAsRead(List<String> links);

    public abstract Object removeArticlesByLinks(List<String> links, yf.d_2<? super wf.p_2> continuation);

    public abstract ve.a_2 getFeedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract ve.a_2 getStarredArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract ve.a_2 getSavedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract ve.a_2 getArchivedArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract ve.a_2 getUnreadArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract ve.a_2 getReadArticleCount(int first, int second, Long from, Long to, Integer firstFilter, Integer secondFilter);

    public abstract ve.a_2 getArticleByLinkCompletable(String link);

    public abstract ve.e_2<List<SearchArticleDbResult>> searchArticles(m1.f_2 query);

    public abstract ve.e_2<List<SearchArticleDbResult>> observeArticlesByFeed(String feedId, int value);

    public abstract ve.e_2<Long> observeArticleCount();

    public abstract ve.e_2<Long> observeArticleCountSince(long since);

    public abstract ve.e_2<Long> observeUnreadCount();

    public abstract ve.e_2<Long> observeUnreadCountSince(long since);

    public abstract void setArticleStarred(String link, int value);

    public abstract void setArticleRead(String link, int value);

    public abstract void createOrUpdate(List<ArticleUpdateEntity> list);

    public abstract List<ArticleFeedView> queryArticleFeedList(m1.f_2 query);

    public abstract r1_2<Integer, ArticleFeedView> queryArticleFeedPaged(m1.f_2 query);

    public abstract long getLastSyncTime();

    public abstract int countArticlesByLinks(List<String> links);

    public abstract List<ArticleFeedView> queryArticleFeedViews(m1.f_2 query);

    public abstract List<String> getArticleLinksSince(long since);

    public abstract List<ArticleFeedView> queryArticlesByFeed(String feedId);

    public abstract ve.r_2<List<ArticleFeedView>> observeArticlesByFeedFlow(String feedId);

    public abstract ve.e_2<Boolean> observeArticleStarredState(String link);

    public abstract ve.e_2<Boolean> observeArticleReadState(String link);

    public abstract List<ArticleEntity> getArticlesByLinks(List<String> links);

    public abstract long getArticleIdsByTime(long timestamp);

    public abstract ve.e_2<Long> observeArticleCountForFeed(long feedId);

    public abstract ve.e_2<Long> observeArticleCountForTime(long timestamp);

    public abstract List<Long> insertArticles(List<ArticleEntity> list);

    public abstract ve.a_2 markArticlesAsUnread(List<String> links);

    public abstract Object deleteOldArticles(int max, yf.d_2<? super wf.p_2> continuation);
}
