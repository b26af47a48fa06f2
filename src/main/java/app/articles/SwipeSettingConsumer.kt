package app.articles

import com.dradedex.mrga.feature.feed.articles.ArticleAction

/**
 * Applies a swipe setting of the article list to its swipe callback as it changes. [kind]: 0 whether swiping is
 * on, 1 the action of a swipe to the left, 2 the action of a swipe to the right.
 */
class SwipeSettingConsumer(val callback: SwipeActionCallback, val kind: Int) :
    io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> SwipeActionCallback.updateActions(callback, value as Boolean, null, null, 6)
            1 -> SwipeActionCallback.updateActions(callback, false, value as ArticleAction, null, 5)
            else -> SwipeActionCallback.updateActions(callback, false, null, value as ArticleAction, 3)
        }
    }
}
