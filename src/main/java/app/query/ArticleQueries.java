package app.query;

import app.blockfilter.ArticleDaoQueryHelper;

/** The article lists' query settings by the names the list's paging providers use. */
public final class ArticleQueries {
    private ArticleQueries() {
    }

    /** Which articles of a list's source are listed. */
    public static final class ArticlesFilter {
        public static final ArticleDaoQueryHelper.ArticlesFilter All = ArticleDaoQueryHelper.ArticlesFilter.All;
        public static final ArticleDaoQueryHelper.ArticlesFilter Unread = ArticleDaoQueryHelper.ArticlesFilter.Unread;
        public static final ArticleDaoQueryHelper.ArticlesFilter Favorite = ArticleDaoQueryHelper.ArticlesFilter.Favorite;

        private ArticlesFilter() {
        }
    }
}
