package data

import androidx.paging.PagingSource
import androidx.sqlite.db.SimpleSQLiteQuery
import app.blockfilter.ArticleDao
import app.blockfilter.ArticleDaoQueryHelper
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel
import model.ArticleItem

/**
 * The queries of the article lists: which articles ([Source]), which of them (read, starred) and in which
 * order ([SortOrder]), run through the ArticleDao with the clauses of [ArticleDaoQueryHelper].
 */
class ArticleQuery(val articleDao: ArticleDao) {

    /** Where a list's articles come from. */
    sealed class Source {
        /** Every subscribed feed. */
        object All : Source()

        /** The feeds of a category (a page of the Feed tab), by the category's id. */
        data class Feed(val feedId: Long) : Source()

        /** One feed (the single-feed screen). */
        data class SingleFeed(val feedId: Long) : Source()
    }

    /** The order of a list: the feeds' own order, or by publication date. */
    enum class SortOrder {
        Default,
        Newest,
        Oldest,
    }

    private val helper = ArticleDaoQueryHelper(articleDao)

    /** The SQL of a list. */
    fun sql(source: Source, filter: ArticleDaoQueryHelper.ArticlesFilter, sortOrder: SortOrder): String {
        val sql = StringBuilder(SELECT)
        helper.appendSource(
            sql,
            when (source) {
                is Source.All -> ArticleDaoQueryHelper.Source.All.INSTANCE
                is Source.Feed -> ArticleDaoQueryHelper.Source.Category(source.feedId)
                is Source.SingleFeed -> ArticleDaoQueryHelper.Source.Feed(source.feedId)
            },
        )
        helper.appendArticlesFilter(sql, filter)
        helper.appendSortOrder(sql, ArticleDaoQueryHelper.SortOrder.valueOf(sortOrder.name))
        return sql.toString()
    }

    /** The articles of a list, a page at a time. */
    fun getArticles(
        source: Source,
        filter: ArticleDaoQueryHelper.ArticlesFilter,
        sortOrder: SortOrder,
    ): PagingSource<Int, ArticleFeedView> =
        articleDao.queryArticleFeedPaged(SimpleSQLiteQuery(sql(source, filter, sortOrder))).asPagingSourceFactory()()

    /** The same as [getArticles]. */
    fun query(
        source: Source,
        filter: ArticleDaoQueryHelper.ArticlesFilter,
        sortOrder: SortOrder,
    ): PagingSource<Int, ArticleFeedView> = getArticles(source, filter, sortOrder)

    /** A loader of the whole list under a filter tab of the article lists; each call runs the query again. */
    fun articles(source: Source, filter: ArticlesViewModel.Filter, sortOrder: SortOrder): () -> List<ArticleItem> {
        val sql = sql(source, ArticleDaoQueryHelper.ArticlesFilter.valueOf(filter.name), sortOrder)
        return { articleDao.getArticleFeedViews(SimpleSQLiteQuery(sql)).map { ArticleItem.from(it) } }
    }

    companion object {
        /** The columns of a list row (ArticleFeedView), from the articles and their feeds. */
        const val SELECT = ArticleDaoQueryHelper.SELECT
    }
}
