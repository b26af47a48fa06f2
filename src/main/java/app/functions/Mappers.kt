package app.functions

import app.articles.VisibleItems
import com.dradedex.mrga.feature.feed.articles.ArticleAction

/** Mappers of the article list's streams. */
object Mappers {
    /** The stored action of a swipe to the right. */
    @JvmField
    val rightSwipeAction = io.reactivex.rxjava3.functions.Function<String, ArticleAction> { value ->
        ArticleAction.fromValue(value)
    }

    /** The positions of a range, one by one. */
    @JvmField
    val rangeToPositions = io.reactivex.functions.Function<VisibleItems.Range, Iterable<Int>> { range -> range.positions() }
}
