/*
 * Runs feed sync steps over a feed paired with what was fetched for it. The filter step keeps only
 * items not already stored, records blocked items through norreLorDao and returns the rest. The
 * save step writes its input inside one database transaction through EvsaToRunnable and returns
 * what that runnable collects. Both steps read the SyncService held in target and stamp records
 * with time. The filter's output pair has the shape the save step reads.
 */
package app.evsato

import af.j_2
import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterType
import com.dradedex.mrga.sync.SyncService
import k6.n_2
import qa.RssContent
import qa.RssItem
import entity.NorreLorEntity
import entity.FeedEntity
import app.callbacks.ItemTitlesRunnable
import t4.s_2
import retrofit.extensions.y_2

/*
 * Steps of the feed sync, selected by [kind]:
 * 0 filters a fetched feed's new items by the feed's blocked and allowed keywords,
 * 1 saves a feed's items in one transaction and returns the collected results,
 * 2 notifies a listener.
 */
class EvsaToStep private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val time: Long,
) : j_2<Any?, Any?>, n_2.a_2<Any?> {

    /**
     * Any kind other than 0 sends apply_2 down the save path.
     */
    constructor(syncService: SyncService, time: Long, kind: Int) : this(kind, syncService, time)

    /**
     * Stores source as target, but both apply_2 paths cast target to SyncService, so this form is
     * only usable through b.
     */
    constructor(source: s_2.a_2, time: Long) : this(2, source, time)

    override fun apply_2(o: Any?): Any? {
        return when (kind) {
            // Input that is not a Pair throws ClassCastException.
            0 -> filterNewItems(o as Pair<*, *>)
            else -> saveFeedItems(o as Pair<*, *>)
        }
    }

    override fun b(o: Any?) {
        (o as s_2).q()
    }

    private fun filterNewItems(feedAndResponse: Pair<*, *>): Pair<FeedEntity, RssContent?> {
        val syncService = target as SyncService
        val feed = feedAndResponse.first as FeedEntity
        val feedResponse = feedAndResponse.second as y_2<*>
        val blockedKeywordsList: Iterable<String> = feed.blockedKeywordsList
        val allowedKeywordsList: List<String> = feed.allowedKeywordsList
        val content = feedResponse.body() as RssContent?
        val rssItems: List<RssItem>? = content?.listItems
        // Holds links, not titles, limited to the first 300 items.
        val latestTitles = rssItems?.map { it.link() }?.take(300)

        val database = syncService.databse
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // endTransaction in finally rolls back the runnable's writes if it throws before
            // setTransactionSuccessful.
            ItemTitlesRunnable(syncService, latestTitles).run()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        // Only items that are not stored yet go through the keyword filters
        val savedTitles = syncService.articlesDao.getAllTitles().toSet()
        // Item links are matched against the stored values from getAllTitles.
        val newItems = rssItems?.filter { !savedTitles.contains(it.link()) }
        // newItems is null only when content or its listItems is null, so the result is either
        // null or an RssContent wrapping null.
        if (newItems == null) {
            return Pair(feed, if (content == null) null else RssContent(newItems))
        }

        val allowedItems = ArrayList<RssItem>()
        val norreLor = ArrayList<NorreLorEntity>()
        for (rssItem in newItems) {
            // Splits on single spaces only, so punctuation stays attached: the word "Sale!" does
            // not match the keyword "sale".
            val splitContent = rssItem.title?.split(" ")
            val matchedKeywords = blockedKeywordsList.filter { blockedKeyword ->
                splitContent != null && splitContent.any { it.equals(blockedKeyword, ignoreCase = true) }
            }
            // A blocked match wins even when an allowed keyword also matches.
            if (matchedKeywords.isNotEmpty()) {
                norreLor.add(
                    NorreLorEntity(
                        title = rssItem.title(),
                        link = rssItem.link ?: "",
                        blockedTime = time,
                        type = KeywordsFilterType.Blocked,
                        keywords = matchedKeywords,
                        feedId = feed.id,
                        feedName = feed.name
                    )
                )
            } else if (allowedKeywordsList.isNotEmpty()) {
                // With allowed ["kotlin"], the title "Kotlin news" passes and "Java news" is
                // recorded as Allowed-type with the whole allowed list.
                val allowedMatchedKeywords = allowedKeywordsList.filter { allowedKeyword ->
                    splitContent != null && splitContent.any { it.equals(allowedKeyword, ignoreCase = true) }
                }
                if (allowedMatchedKeywords.isEmpty()) {
                    // Items matching none of the allowed keywords are blocked as well
                    norreLor.add(
                        NorreLorEntity(
                            title = rssItem.title(),
                            link = rssItem.link ?: "",
                            blockedTime = time,
                            type = KeywordsFilterType.Allowed,
                            keywords = allowedKeywordsList,
                            feedId = feed.id,
                            feedName = feed.name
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
        // Removes earlier block records, keyed by title, for items that pass now.
        syncService.norreLorDao.delete(allowedItems.map { it.title() })
        // Yields an empty RssContent when every new item was filtered out.
        return Pair(feed, if (content == null) null else RssContent(allowedItems))
    }

    private fun saveFeedItems(feedAndContent: Pair<*, *>): ArrayList<Any> {
        val syncService = target as SyncService
        val feed = feedAndContent.first as FeedEntity
        val rssContent = feedAndContent.second as RssContent?
        val results = ArrayList<Any>()
        val database = syncService.databse
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // results is filled only by the runnable and is returned empty if it adds nothing.
            EvsaToRunnable(rssContent, feed, syncService, time, results).run()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return results
    }
}
