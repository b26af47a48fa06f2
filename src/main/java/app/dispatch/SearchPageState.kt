package app.dispatch

import app.search.handlers.ArticleItem
import com.dradedex.mrga.feature.search.SearchViewModel

// The names under which the search's page merger (ActionDispatcher) reads the search view model's state.

/** The search term the feed results were found for. */
val SearchViewModel.FeedSearchState.query: String
    get() = searchTerm

/** The rows of the feed results (headers and articles). */
val SearchViewModel.FeedSearchState.items: List<ArticleItem>
    get() = results

/** The search term of a page request. */
val SearchViewModel.PageInfo.query: String
    get() = text.toString()
