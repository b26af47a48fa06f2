package app.search.state

/** A feed event. */
abstract class FeedEvent(@Suppress("UNUSED_PARAMETER") marker: Any?)
