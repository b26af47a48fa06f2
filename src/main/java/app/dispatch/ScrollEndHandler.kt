package app.dispatch

import app.search.handlers.SearchFragment
import com.dradedex.mrga.feature.search.SearchViewModel

/** Loads the next page of the search tab's article results once the list is scrolled to its end. */
class ScrollEndHandler(private val fragment: SearchFragment) : Runnable {

    override fun run() {
        val viewModel = fragment.searchViewModel
        val state = viewModel.feedState.value ?: return
        if (state.searchTerm.isEmpty() && viewModel.filterOptions.isEmpty()) {
            return
        }
        val loaded = state.results.count { it.title == null }
        viewModel.pageQueue.accept(SearchViewModel.PageInfo(state.searchTerm, loaded))
    }
}
