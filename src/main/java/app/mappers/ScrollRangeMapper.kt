package app.mappers

import app.articles.ArticleListFragment
import app.articles.VisibleItems
import java.util.concurrent.atomic.AtomicReference

/**
 * Maps a scroll of the article list to the positions that the scroll has just moved past the top of the list
 * (for "mark as read on scroll"): those from the first position seen before ([lastPosition]) up to the one
 * before the new first visible position. [lastRange] keeps the last range found.
 */
class ScrollRangeMapper(
    val lastPosition: AtomicReference<Int?>,
    val fragment: ArticleListFragment,
    val lastRange: AtomicReference<VisibleItems.Range?>,
) : io.reactivex.functions.Function<Any, VisibleItems.Range> {
    override fun apply(event: Any): VisibleItems.Range {
        val first = fragment.getVisibleRange().first
        val previous = lastPosition.get() ?: 0
        val range = if (first > previous) VisibleItems.Range(previous, first - 1) else VisibleItems.Range(0, -1)
        if (first >= 0) {
            lastPosition.set(first)
        }
        lastRange.set(range)
        return range
    }
}
