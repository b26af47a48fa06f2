package app.functions

import app.articles.VisibleItems
import com.dradedex.mrga.feature.feed.articles.ArticleAction

/** Operators of the article list's streams. */
object Operators {
    /** The stored action of a swipe to the left. */
    @JvmField
    val leftSwipeAction = io.reactivex.rxjava3.functions.Function<String, ArticleAction> { value ->
        ArticleAction.fromValue(value)
    }

    /** Lets a range of positions pass when it holds at least one position. */
    @JvmField
    val nonEmptyRange = io.reactivex.functions.Predicate<VisibleItems.Range> { range -> !range.isEmpty }
}
