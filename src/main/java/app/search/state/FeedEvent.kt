package app.search.state

/** A feed event. */
sealed class FeedEvent
