/*
 * Lists every tap the highlights list can report. Header taps carry the article link, and row taps
 * are grouped under HighlightItemEvent so handlers can match them together.
 */
package highlights

sealed class AllHighlightEvent {
    data class HighlightTitleClick(val link: String) : AllHighlightEvent()

    sealed class HighlightItemEvent : AllHighlightEvent() {
        data class ItemClick(val highlightText: AllHighlightView.HighlightText) :
            HighlightItemEvent()

        data class Copy(val highlightText: String) : HighlightItemEvent()
        data class Share(val highlightText: AllHighlightView.HighlightText) :
            HighlightItemEvent()

        data class Delete(val highlightId: Int) : HighlightItemEvent()
    }
}
