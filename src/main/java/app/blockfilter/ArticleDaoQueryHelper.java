package app.blockfilter;

/**
 * Builds the clauses of the raw article-list queries (source, read/starred filter, order) that the lists, the widgets
 * and the search run through the ArticleDao. Each clause ends with a space.
 */
public final class ArticleDaoQueryHelper {
    /** The columns of a list row (ArticleFeedView), from the articles and their feeds. */
    public static final String SELECT = "select feeds.name as feedName, feeds.domain as domain, feeds.iconUrl as iconUrl, " +
            "articles.link as link, articles.title as title, articles.description as description, " +
            "articles.content as content, articles.coverImage as coverImage, articles.image as image, " +
            "articles.feedId as feedId, articles.author as author, articles.authorLink as authorLink, " +
            "articles.publishDate as publishDate, articles.read as read, articles.favorite as favorite, " +
            "articles.isSaved as isSaved, articles.commentsCount as commentsCount, " +
            "articles.commentsUrl as commentsUrl, articles.hasLink as hasLink, " +
            "articles.lastSyncTime as lastSyncTime, articles.audioUrl as audioUrl, " +
            "articles.sortOrder as sortOrder, articles.playedMediaPosition as playedMediaPosition, " +
            "articles.totalDuration as totalDuration from articles join feeds on (articles.feedId = feeds.id) ";

    /** Which articles of the source are listed. */
    public enum ArticlesFilter {
        All,
        Unread,
        Favorite
    }

    /** The order of a list: the feed's own order, or by publication date. */
    public enum SortOrder {
        Default,
        Newest,
        Oldest
    }

    /** Where the articles come from: every subscribed feed, the feeds of a category, or one feed. */
    public abstract static class Source {
        private Source() {
        }

        public static final class All extends Source {
            public static final All INSTANCE = new All();

            private All() {
            }
        }

        public static final class Category extends Source {
            public final long categoryId;

            public Category(long categoryId) {
                this.categoryId = categoryId;
            }
        }

        public static final class Feed extends Source {
            public final long feedId;

            public Feed(long feedId) {
                this.feedId = feedId;
            }
        }
    }

    /** The feeds whose articles the web page lists: every subscribed feed, or those of one category (its id). */
    public abstract static class FeedFilter {
        private FeedFilter() {
        }

        public static final class AllFeeds extends FeedFilter {
            public static final AllFeeds INSTANCE = new AllFeeds();

            private AllFeeds() {
            }
        }

        public static final class SingleFeed extends FeedFilter {
            public final long feedId;

            public SingleFeed(long feedId) {
                this.feedId = feedId;
            }
        }
    }

    private static final String SUBSCRIBED_FEEDS =
            "where articles.feedId in (select feedId from feedcategorymappings where subscribed = 1) ";

    public final ArticleDao articleDao;

    public ArticleDaoQueryHelper(ArticleDao articleDao) {
        this.articleDao = articleDao;
    }

    public void appendSource(StringBuilder sql, Source source) {
        if (source instanceof Source.Category) {
            sql.append("where articles.feedId in (select feedId from feedcategorymappings where categoryId = ")
                    .append(((Source.Category) source).categoryId).append(" and subscribed = 1) ");
        } else if (source instanceof Source.Feed) {
            sql.append("where articles.feedId = ").append(((Source.Feed) source).feedId).append(' ');
        } else {
            sql.append(SUBSCRIBED_FEEDS);
        }
    }

    public void appendFeedFilter(StringBuilder sql, FeedFilter feedFilter) {
        if (feedFilter instanceof FeedFilter.SingleFeed) {
            // the web page's "feeds" are the categories (DataBridge.categoriesJson): a category's feeds
            appendSource(sql, new Source.Category(((FeedFilter.SingleFeed) feedFilter).feedId));
        } else {
            sql.append(SUBSCRIBED_FEEDS);
        }
    }

    /** Follows a source or feed filter (a `where` clause). */
    public void appendArticlesFilter(StringBuilder sql, ArticlesFilter filter) {
        switch (filter) {
            case Unread:
                sql.append("and articles.read = 0 ");
                break;
            case Favorite:
                sql.append("and articles.favorite = 1 ");
                break;
            default:
                break;
        }
    }

    public void appendSortOrder(StringBuilder sql, SortOrder sortOrder) {
        switch (sortOrder) {
            case Newest:
                sql.append("order by articles.publishDate desc ");
                break;
            case Oldest:
                sql.append("order by articles.publishDate asc ");
                break;
            default:
                sql.append("order by articles.sortOrder asc, articles.publishDate desc ");
                break;
        }
    }

    // The search tab's queries (SearchEventHandler).

    /** The DAO the queries run through. */
    public ArticleDao getDao() {
        return articleDao;
    }

    /**
     * The next page (100) of the articles whose title, feed, description or content contains the text, newest
     * first, after the {@code offset} articles already listed.
     */
    public io.reactivex.rxjava3.core.Flowable<java.util.List<app.search.handlers.SearchArticleDbResult>> searchArticles(
            String text, int offset) {
        String term = text.replace("'", "''");
        StringBuilder sql = new StringBuilder("select feeds.name as feedName, feeds.domain as domain, feeds.iconUrl as iconUrl, articles.* "
                + "from articles join feeds on (articles.feedId = feeds.id) ");
        sql.append("where (title like '%").append(term).append("%' or feeds.name like '%").append(term)
                .append("%' or articles.description like '%").append(term).append("%' or content like '%").append(term).append("%') ");
        appendSortOrder(sql, SortOrder.Newest);
        sql.append("limit 100 offset ").append(Math.max(offset, 0));
        return articleDao.searchArticles(new androidx.sqlite.db.SimpleSQLiteQuery(sql.toString()));
    }

    /** The first page of the articles matching the text (a new search; later pages go through searchArticles). */
    public io.reactivex.rxjava3.core.Flowable<java.util.List<app.search.handlers.SearchArticleDbResult>> search(String text) {
        return searchArticles(text, 0);
    }

    /** Keeps the articles that [filter] lets through (the widgets' name for {@link #appendArticlesFilter}). */
    public void appendFilter(StringBuilder sql, ArticlesFilter filter) {
        appendArticlesFilter(sql, filter);
    }
}
