package app.evsato

import io.reactivex.rxjava3.functions.Function
import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType
import com.dradedex.mrga.sync.SyncService
import app.parser.ParsedFeed
import feed.FeedItem
import entity.NorreLorEntity
import entity.FeedEntity
import app.callbacks.ItemTitlesRunnable
import retrofit2.Response

/*
 * Steps of the feed sync, selected by [kind]:
 * 0 filters a fetched feed's new items by the feed's blocked and allowed keywords,
 * 1 saves a feed's items in one transaction and returns the collected results.
 * (R8 had merged an ExoPlayer listener event into this class as kind 2; it is not the app's and is left out.)
 */
class EvsaToStep private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val time: Long,
) : Function<Any, Any> {

    constructor(syncService: SyncService, time: Long, kind: Int) : this(kind, syncService, time)

    override fun apply(o: Any): Any {
        return when (kind) {
            0 -> filterNewItems(o as Pair<*, *>)
            else -> saveFeedItems(o as Pair<*, *>)
        }
    }

    private fun filterNewItems(feedAndResponse: Pair<*, *>): Pair<FeedEntity, ParsedFeed?> {
        val syncService = target as SyncService
        val feed = feedAndResponse.first as FeedEntity
        val feedResponse = feedAndResponse.second as Response<*>
        val blockedKeywordsList: Iterable<String> = feed.blockedKeywords ?: emptyList()
        val allowedKeywordsList: List<String> = feed.allowedKeywords ?: emptyList()
        val content = feedResponse.body() as ParsedFeed?
        val rssItems: List<FeedItem>? = content?.items
        val latestTitles = rssItems?.mapNotNull { it.link }?.take(300)

        val database = syncService.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            ItemTitlesRunnable(syncService, latestTitles).run()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // Items the user deleted do not come back; the others go through the keyword filters
        val savedTitles = syncService.deletedArticlesDao.getKeys().toSet()
        val newItems = rssItems?.filter { !savedTitles.contains(it.link) }
        if (newItems == null) {
            return Pair(feed, null)
        }

        val allowedItems = ArrayList<FeedItem>()
        val norreLor = ArrayList<NorreLorEntity>()
        for (rssItem in newItems) {
            val splitContent = rssItem.title?.split(" ")
            val matchedKeywords = blockedKeywordsList.filter { blockedKeyword ->
                splitContent != null && splitContent.any { it.equals(blockedKeyword, ignoreCase = true) }
            }
            if (matchedKeywords.isNotEmpty()) {
                norreLor.add(
                    NorreLorEntity(
                        0,
                        rssItem.link ?: "",
                        rssItem.title ?: "",
                        time,
                        KeywordFilterType.Blocked,
                        matchedKeywords,
                        feed.id,
                        feed.name
                    )
                )
            } else if (allowedKeywordsList.isNotEmpty()) {
                val allowedMatchedKeywords = allowedKeywordsList.filter { allowedKeyword ->
                    splitContent != null && splitContent.any { it.equals(allowedKeyword, ignoreCase = true) }
                }
                if (allowedMatchedKeywords.isEmpty()) {
                    // Items matching none of the allowed keywords are blocked as well
                    norreLor.add(
                        NorreLorEntity(
                            0,
                            rssItem.link ?: "",
                            rssItem.title ?: "",
                            time,
                            KeywordFilterType.Allowed,
                            allowedKeywordsList,
                            feed.id,
                            feed.name
                        )
                    )
                } else {
                    allowedItems.add(rssItem)
                }
            } else {
                allowedItems.add(rssItem)
            }
        }

        syncService.norreLorDao.insert(*norreLor.toTypedArray())
        syncService.norreLorDao.deleteByLinks(allowedItems.mapNotNull { it.link })
        return Pair(feed, if (content == null) null else ParsedFeed(allowedItems))
    }

    private fun saveFeedItems(feedAndContent: Pair<*, *>): ArrayList<Any> {
        val syncService = target as SyncService
        val feed = feedAndContent.first as FeedEntity
        val rssContent = feedAndContent.second as ParsedFeed?
        val results = ArrayList<Any>()
        val database = syncService.database
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            EvsaToRunnable(rssContent, feed, syncService, time, results).run()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return results
    }
}
