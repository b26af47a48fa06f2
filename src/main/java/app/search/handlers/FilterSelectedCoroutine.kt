/*
 * Applies a filter-sheet choice to the search. Groups with no selected items are dropped and each
 * query key is mapped to its filter type. Then, on the main dispatcher, the filters are stored,
 * pending loads are cleared and the feed results are emptied while the search term is kept. With
 * no term and no filter the feed position becomes -1; otherwise it becomes 0 and page 0 is
 * requested.
 */
package app.search.handlers

import com.dradedex.mrga.feature.search.SearchViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterSelected(filters: Map<String, List<FilterSelectionItem>>, viewModel: SearchViewModel) {
    val mappedFilters = filters
            .filterValues { it.isNotEmpty() }
            .mapKeys { SearchViewModel.FilterType.fromQueryKeyName(it.key)!! }

    withContext(Dispatchers.Main.immediate) {

        val current = viewModel.mutableFeedState.getValue()
        val searchTerm = current?.searchTerm ?: ""

        viewModel.filterOptions = mappedFilters.filterValues {
            it.isNotEmpty()
        }

        viewModel.loadDisposables.clear()

        viewModel.mutableFeedState.setValue(SearchViewModel.FeedSearchState(emptyList(), searchTerm))

        // -1 marks that there is nothing to search.
        if (searchTerm.isEmpty() && viewModel.filterOptions.values.flatten().isEmpty()) {
            viewModel.mutableFeedPosition.setValue(-1)
        } else {
            viewModel.mutableFeedPosition.setValue(0)

            viewModel.pageInfoSubject.accept(SearchViewModel.PageInfo(searchTerm, 0))
        }
    }
}

/**
 * The coroutine that the filter sheet's choice starts (FilterCountObserver launches it in the view model's scope):
 * applies the chosen [filters] to the search.
 */
class FilterSelectedCoroutine(
    private val filters: Map<String, List<FilterSelectionItem>>,
    private val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = filterSelected(filters, viewModel)
}
