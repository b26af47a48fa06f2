package app.search.handlers

import com.dradedex.mrga.feature.search.SearchViewModel

/** The filter state with the filter sheet made available (or not) for the current options. */
fun SearchViewModel.FilterSelectionState.copy(
    options: Map<String, List<FilterSelectionItem>> = this.options,
    isAvailable: Boolean,
): SearchViewModel.FilterSelectionState = SearchViewModel.FilterSelectionState(options, isAvailable)
