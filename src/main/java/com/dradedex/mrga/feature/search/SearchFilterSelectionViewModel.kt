/*
 * Keeps a filter picker's state in LiveData: groups of items, the group shown, per-group selected
 * counts as strings, and a result callback. Operations return copies, but copy is shallow, so
 * toggleItem's write into itemsDictionary is also seen by the state it was called on.
 */
package com.dradedex.mrga.feature.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.search.handlers.FilterSelectionItem
import app.search.handlers.FilterSelectionUiItem

class SearchFilterSelectionViewModel : ViewModel() {

  sealed class ViewState {

    data class Content(
        val itemsDictionary: LinkedHashMap<String, List<FilterSelectionUiItem>>,
        val result: (Map<String, List<FilterSelectionItem>>) -> Unit,
        val selectedOption: String,
        val selectedCountMap: LinkedHashMap<String, String>
    ) : ViewState() {

      /** The view state built from a filter selection: its groups, the callback, the group shown first and the counts. */
      constructor(
          items: Map<String, List<FilterSelectionUiItem>>,
          itemCount: (Map<String, List<FilterSelectionItem>>) -> Unit,
          selectedGroup: String,
          statsString: Map<String, String>,
      ) : this(LinkedHashMap(items), itemCount, selectedGroup, LinkedHashMap(statsString))

      override fun selectOption(option: String): ViewState {
        return copy(selectedOption = option)
      }

      /**
       * selectedOption must be a key of itemsDictionary or !! throws, and an out-of-range index
       * toggles nothing. Counts are rebuilt for all groups: for example, 2 of 5 selected gives
       * "2".
       */
      override fun toggleItem(index: Int): ViewState {
        val selectedList = itemsDictionary[selectedOption]

        // Toggle selectedList at given index.
        val toggledList = selectedList!!.mapIndexed { i: Int, filterSelectionUiItem ->
          if (i == index) {
            filterSelectionUiItem.copy(isSelected = !filterSelectionUiItem.isSelected)
          } else {
            filterSelectionUiItem
          }
        }

        // Update the selected map.
        itemsDictionary[selectedOption] = toggledList
        val newMap = itemsDictionary.mapValues { (_, items) -> items.count { it.isSelected }.toString() }

        return this.copy(selectedCountMap = LinkedHashMap(newMap))
      }

      override fun submit() {
        // Regroups by each item's own group field rather than the dictionary key. Groups with
        // nothing selected map to empty lists, and every item passed on is marked selected.
        val resultMap = itemsDictionary
            .values
            .flatten()
            .groupBy { it.group }
            .mapValues {
              it.value.filter { item -> item.isSelected }
            }
            .mapValues {
              it.value.map { item ->
                FilterSelectionItem(item.name, item.displayString, true)
              }
            }

        result(resultMap)
      }

      override fun recount(): ViewState {
        // Unselects every item in new lists, so each count becomes "0"; the shown group stays.
        val itemsMap = itemsDictionary.mapValues { (_, items) -> items.map { it.copy(isSelected = false) } }
        return copy(itemsDictionary = LinkedHashMap(itemsMap), selectedCountMap = LinkedHashMap(itemsMap.mapValues { (_, items) -> items.count { it.isSelected }.toString() }))
      }

      override fun toString(): String =
          "SearchFilterSelectionViewState(itemsDictionary=$itemsDictionary, result=$result, selectedOption=$selectedOption, selectedCountMap=$selectedCountMap)"
    }

    abstract fun toggleItem(index: Int): ViewState

    abstract fun selectOption(option: String): ViewState

    abstract fun submit()

    abstract fun recount(): ViewState
  }

  @JvmField
  val state = MutableLiveData<ViewState>()
}
