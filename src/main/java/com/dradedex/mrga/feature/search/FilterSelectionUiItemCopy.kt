package com.dradedex.mrga.feature.search

import app.search.handlers.FilterSelectionUiItem

/** A copy of a filter value of the selection sheet with some fields changed (the Java class has no data-class copy). */
fun FilterSelectionUiItem.copy(
    group: String = this.group,
    name: String = this.name,
    displayString: String = this.displayString,
    isSelected: Boolean = this.isSelected,
): FilterSelectionUiItem = FilterSelectionUiItem(group, name, displayString, isSelected)
