package app.dispatch

import content.ArticleFetcher
import io.reactivex.rxjava3.functions.Predicate

/** The filters of the sync's notification-picture loader (ActionDispatcher's SyncService case). */
object SyncFilters {
    /** Keeps the downloads that succeeded and brought some content. */
    @JvmField
    val CONTENT_FILTER: Predicate<Any> = Predicate { content ->
        content is ArticleFetcher.Content && content.responseCode in 200..299 && content.bytes.isNotEmpty()
    }
}
