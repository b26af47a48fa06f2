/*
 * Handles the search screen's events, choosing a branch by kind: 0 a search source, 1 a filter
 * map, 2 a page request, 3 typed text, 4 a feed result page, and any other kind saved-article
 * results. A page request builds a query and subscribes to its results with a new kind-4 handler,
 * so those results end up in mutableFeedState. Text changes clear loadDisposables and push a
 * PageInfo with offset 0 onto pageInfoSubject.
 */
package app.search.handlers

import app.articles.ErrorLoggingConsumer
import app.blockfilter.ArticleDaoQueryHelper
import app.dispatch.ActionDispatcher
import app.dispatch.ArticleListMappers
import app.dispatch.ArticleMappers
import com.dradedex.mrga.feature.search.SearchViewModel

/**
 * Each instance serves one kind, and the event must match that kind's cast or a ClassCastException
 * follows.
 */
class SearchEventHandler(
    val viewModel: SearchViewModel,
    val kind: Int
) : af.f_2<Any?>, io.reactivex.functions.Consumer<Any?>
{
    // The view model's relays (RxJava 2) and the result pages (RxJava 3) both hand their values here
    override fun accept(event: Any?) = e(event)

    override fun e(event: Any?)
    {
        if (kind == 0) {
            val source = event as SearchViewModel.SearchSource
            // The source's ordinal becomes the feed position.
            viewModel.mutableFeedPosition.setValue(source.ordinal)

            if (source.ordinal == 0) {
                // The !! requires filter state to be set before a source event arrives; ordinal 0
                // keeps the options and marks them available.
                val filterSelectionState = viewModel.mutableFilterState.getValue()!!
                viewModel.mutableFilterState.setValue(
                    filterSelectionState.copy(options = filterSelectionState.options, isAvailable = true)
                )
            }
        } else if (kind == 1) {
            val filters = event as Map<String, List<FilterSelectionItem>>
            val filterSelectionState = viewModel.mutableFilterState.getValue()!!

            // The flag is true when any group has at least one item; for example {a: [], b: [x]}
            // gives true.
            val hasSelectedItems = filters.any { it.value.isNotEmpty() }
            viewModel.mutableFilterState.setValue(
                    SearchViewModel.FilterSelectionState(filters, hasSelectedItems)
            )
        } else if (kind == 2) {
            val pageInfo = event as SearchViewModel.PageInfo

            // With filters the query is built by hand; without them the DAO's text search takes
            // the offset directly.
            val observable = if (viewModel.filterOptions.isNotEmpty()) {
                val queryHelper = viewModel.feedArticleDao
                // The offset is used as a LIMIT: the rows of earlier pages are selected again in
                // the inner query and excluded by link.
                val limit = pageInfo.offset
                // Single quotes are doubled so the text stays inside its SQL literal
                val searchTerm = pageInfo.text.toString().replace("'", "''")
                val filters = viewModel.filterOptions.mapKeys { it.key.queryKeyName }
                val sortOrder = ArticleDaoQueryHelper.SortOrder.Newest

                val query = StringBuilder().apply {
                    append("select feeds.name as feedName, \n            feeds.domain as domain, \n            feeds.iconUrl as iconUrl,\n            articles.link as link, \n            articles.title as title, \n            articles.description as description, \n            articles.content as content,\n            articles.coverImage as coverImage,\n            articles.image as image, \n            articles.feedId as feedId, \n            articles.author as author, \n            articles.authorLink as authorLink, \n            articles.publishDate as publishDate, \n            articles.read as read, \n            articles.favorite as favorite,\n            articles.isSaved as isSaved,\n            articles.commentsCount as commentsCount,\n            articles.commentsUrl as commentsUrl,\n            articles.hasLink as hasLink,\n            articles.lastSyncTime as lastSyncTime,\n            articles.audioUrl as audioUrl,\n            articles.sortOrder as sortOrder,\n            articles.playedMediaPosition as playedMediaPosition,\n            articles.totalDuration as totalDuration\n        from articles \n        join feeds on (articles.feedId = feeds.id) ")
                    // The term matches as a substring of title, feed name, description or content.
                    append("where (title like '%$searchTerm%' or feedName like '%$searchTerm%' or articles.description like '%$searchTerm%' or content like '%$searchTerm%')")
                    append(" and (")
                    // filterOptions is non-empty here, so the outer bracket is always closed.
                    // Items of one group are ORed and groups are ANDed; for example {category: [a,
                    // b], feed: [c]} gives " and ((category = 'a' or category = 'b') and (feed =
                    // 'c')) ".
                    val entries = filters.entries.iterator()
                    while (entries.hasNext()) {
                        val entry = entries.next()
                        val isLast = !entries.hasNext()
                        append("(")
                        val items = entry.value.iterator()
                        while (items.hasNext()) {
                            val itemValue = items.next().value.replace("'", "''")
                            if (items.hasNext()) {
                                append("${entry.key} = '$itemValue' or ")
                            } else {
                                append("${entry.key} = '$itemValue'")
                            }
                        }
                        append(")")
                        append(if (isLast) ") " else " and ")
                    }
                    // Leaves out the articles already returned for earlier pages
                    val baseQuery = toString()
                    append(" and link not in ")
                    append("(")
                    append("select link from (")
                    append(baseQuery)
                    queryHelper.appendSortOrder(this, sortOrder)
                    // With offset 0 the inner query has LIMIT 0, so nothing is excluded and the
                    // first 100 sorted rows come back; with offset 100 the first 100 rows are left
                    // out.
                    append("LIMIT $limit")
                    append(")) ")
                    queryHelper.appendSortOrder(this, sortOrder)
                    append("LIMIT 100")
                }.toString()

                queryHelper.dao.searchArticles(m1.a_2(query))
            } else {
                viewModel.articleDao.searchArticles(pageInfo.text.toString(), pageInfo.offset)
            }

            // Results are handed to a kind-4 handler, and errors go to
            // ErrorLoggingConsumer.logErrorG.
            sf.a_2.g(
                    viewModel.loadDisposables,
                    gf.q_2(
                            gf.q_2(
                                    gf.q_2(observable, ArticleMappers.TO_ARTICLES),
                                    ArticleListMappers.TO_LIST_ITEMS
                            ),
                            ActionDispatcher(viewModel, pageInfo)
                    )
                    .n(lf.d_2(viewModel.executor, false))
                    .j(xe.a_2.a())
                    .k(SearchEventHandler(viewModel, 4), ErrorLoggingConsumer.logErrorG, cf.a_2.c, gf.o_2.INSTANCE)
            )
        } else if (kind == 3) {
            val text = event as CharSequence
            viewModel.loadDisposables.clear()

            // With blank text and active filters, the filtered feed is reloaded from offset 0 with
            // an empty term. Without filters, the feed is hidden (-1) and emptied. Saved-article
            // results are cleared in both cases.
            if (text.trim().isEmpty()) {
                if (viewModel.filterOptions.isNotEmpty()) {
                    viewModel.mutableFeedPosition.setValue(0)
                    viewModel.pageInfoSubject.accept(SearchViewModel.PageInfo("", 0))
                } else {
                    viewModel.mutableFeedPosition.setValue(-1)
                    viewModel.mutableFeedState.setValue(
                            SearchViewModel.FeedSearchState(emptyList(), "")
                    )
                }

                viewModel.mutableSavedState.setValue(
                        SearchViewModel.SavedArticlesSearchState(emptyList(), "")
                )
            } else {
                // A hidden feed is reopened on the Feed source; a source that was already chosen
                // is kept.
                if (viewModel.mutableFeedPosition.getValue() == -1) {
                    viewModel.mutableFeedPosition.setValue(SearchViewModel.SearchSource.Feed.ordinal)
                }

                // Paging starts at 0 with the trimmed text, while the raw text goes to
                // searchInputSubject.
                viewModel.pageInfoSubject.accept(SearchViewModel.PageInfo(text.toString().trim(), 0))
                viewModel.searchInputSubject.accept(text)
            }
        } else if (kind == 4) {
            // Kind 4 receives the result pages from the kind-2 subscription.
            val feedState = event as SearchViewModel.FeedSearchState
            viewModel.mutableFeedState.setValue(feedState)
        } else {
            // Any other kind is taken as saved-article results.
            val savedState = event as SearchViewModel.SavedArticlesSearchState
            viewModel.mutableSavedState.setValue(savedState)
        }
    }
}
