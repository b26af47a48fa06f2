/*
 * Builds the filter sheet's content state on the Default dispatcher, then publishes it to the view
 * model's state. Each group's options become FilterSelectionItem entries stored under the group's
 * name. Options with empty names are dropped, and the rest are sorted with
 * CaseInsensitivePathComparator. A per-group count of selected options is kept as a string. The
 * first group that has any options becomes the selected group, and filterState.result is passed
 * through as the item count.
 */
package app.search.handlers

import com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The work runs on Dispatchers.Default, but state.value is set after withContext returns, back in
 * the caller's context. So the call site decides which thread writes the state.
 */
internal suspend fun SearchFilterSelectionViewModel.startSearchFilter(filterState: FilterSelection) {
    val result = withContext(Dispatchers.Default) {
        val selection = mutableListOf<FilterSelectionUiItem>()

        /*
        Collect the items of every group, counting the selected ones
        */
        filterState.filterOptionGroups.forEach { (groupName, groupItems) ->
            val selectedCount = groupItems.count { it.isSelected }
            // This flat list keeps every option in group order. Only its first entry is read
            // below, to pick the selected group.
            selection.addAll(groupItems.map {
                FilterSelectionItem(
                    group = groupName,
                    name = it.name,
                    displayName = it.displayString,
                    selected = it.isSelected
                )
            })
        }

        val itemsDictionary = mutableMapOf<String, List<FilterSelectionUiItem>>()

        /*
        Populate the item dictionary
         */
        filterState.filterOptionGroups.forEach { (key, value) ->
            val keyedAndSorted = value.filter { it.name.isNotEmpty() }

            val sorted = keyedAndSorted.sortedWith(
                CaseInsensitivePathComparator()
            )

            // Seeding the key first means a group with no named options still gets an entry,
            // mapped to an empty list.
            itemsDictionary[key] = itemsDictionary[key] ?: listOf()

            itemsDictionary[key] = itemsDictionary[key]?.plus(
                sorted.map {
                    FilterSelectionItem(
                        group = key,
                        name = it.name,
                        displayName = it.displayString,
                        selected = it.isSelected
                    )
                }
            ) ?: listOf()
        }

        val filterSelectionGroup = filterState.result
        // When no group has any options, the list has no first entry and the fallback is used.
        val selectedFilterGroup = selection.firstOrNull()?.group ?: ""

        val statsString = mutableMapOf<String, String>()

        // For example, a group with 3 options, 2 of them selected, maps to "2".
        filterState.filterOptionGroups.forEach { (key, value) ->
            statsString[key] = value.count { it.isSelected }.toString()
        }

        SearchFilterSelectionViewModel.ViewState.Content(
            items = itemsDictionary,
            itemCount = filterSelectionGroup,
            selectedGroup = selectedFilterGroup,
            statsString = statsString
        )
    }

    state.value = result
}

/**
 * Compares names case-insensitively and ignores one leading slash. For example, "/news" compares
 * as "news", which sorts after "Apple" and before "Sports". Lowercasing uses the device's default
 * locale, so the order can differ between locales.
 */
private class CaseInsensitivePathComparator : Comparator<FilterOption> {
    override fun compare(first: FilterOption, second: FilterOption): Int {

        val obj1 = if (!first.name.startsWith("/")) {
            first.name
        } else {
            first.name.substring(1)
        }
        val obj2 = if (!second.name.startsWith("/")) {
            second.name
        } else {
            second.name.substring(1)
        }

        return obj1
            .lowercase(Locale.getDefault())
            .compareTo(obj2.lowercase(Locale.getDefault()))
    }
}
