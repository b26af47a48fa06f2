package app.saved.list

/**
 * The saved list's events ([UiEvent]) under the names the adapter's long-click handler (ChangeObserver) uses.
 */
object SavedArticlesEvent {
    /** The item at [position] was long-clicked: it is selected. */
    @Suppress("FunctionName")
    fun ItemClicked(position: Int): UiEvent = UiEvent.LongClick(position)
}
