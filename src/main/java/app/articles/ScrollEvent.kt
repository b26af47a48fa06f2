/*
 * Scroll event type; a start carries the first and last visible positions.
 */
package app.articles

sealed class ScrollEvent {
    data class ScrollStarted(
        val firstVisiblePosition: Int,
        val lastVisiblePosition: Int,
    ) : ScrollEvent()
}
