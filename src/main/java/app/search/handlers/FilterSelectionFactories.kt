package app.search.handlers

/** A filter value as the selection builder names it. */
typealias FilterOption = FilterSelectionItem

/** A filter value of the selection sheet, in its group (the sheet's row; see [FilterSelectionUiItem]). */
fun FilterSelectionItem(group: String, name: String, displayName: String, selected: Boolean): FilterSelectionUiItem =
    FilterSelectionUiItem(group, name, displayName, selected)
