package app.widget.configuration

import entity.FeedEntity

/** What a tap on the feed list sheet asks for. */
sealed class FeedListAction {
    /** Open the feed's own screen. */
    data class OpenFeed(val feed: FeedEntity) : FeedListAction()
}
