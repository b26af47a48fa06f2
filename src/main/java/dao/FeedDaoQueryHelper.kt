package dao

import app.blockfilter.CategoryDao2
import app.search.handlers.FeedWithUrl
import io.reactivex.Flowable

/**
 * The feeds the search tab's filters offer, as RxJava 2 streams for the search view model: the subscribed feeds
 * (name and address) and the feeds' sites.
 */
class FeedDaoQueryHelper(private val feedDao: CategoryDao2) {

    /** The subscribed feeds, by name. */
    fun getAllAsFlowable(): Flowable<List<FeedWithUrl>> = Flowable.fromPublisher(feedDao.observeCounts())

    /** The sites of the subscribed feeds, each once. */
    fun getNamesAsFlowable(): Flowable<List<String>> =
        getAllAsFlowable().map { feeds ->
            feeds.mapNotNull { feed -> feed.feedUrl?.toHttpHostOrNull() }.distinct().sorted()
        }

    private fun String.toHttpHostOrNull(): String? =
        try {
            java.net.URI(this).host?.removePrefix("www.")
        } catch (e: java.net.URISyntaxException) {
            null
        }
}
