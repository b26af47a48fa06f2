/*
 * Runs as a background coroutine worker that fetches a version record from the recommended-feed
 * API and uses it to refresh the stored default feeds, the lifetime_enabled flag and the event
 * data. Each refresh step compares a fetched version with a version string kept in prefs. It
 * downloads and writes only when the fetched version is larger, and it saves the new version last.
 * Payloads pass through decrypt before they are parsed or stored; event strings go to eventPrefs,
 * while flags and versions go to prefs. The companion functions can also be called directly to
 * fill these prefs for the first time.
 */
package com.dradedex.mrga.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.network.AssistantApi
import app.util2.ReaderPrefs
import com.dradedex.mrga.feature.feed.RecommendedFeed
import com.dradedex.mrga.feature.feed.RecommendedFeedVersionResponse
import com.squareup.moshi.Moshi
import app.ui.ApiUrls
import crypto.decrypt
import entity.FeedEntity
import app.feed.backup.FeedRepositoryHolder
import app.feed.backup.RecommendedFeedApi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.ParameterizedType

class DataSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val feedService: RecommendedFeedApi,
    private val eventsService: AssistantApi,
    private val recommendedFeedParser: FeedRepositoryHolder,
    private val prefs: SharedPreferences,
    private val eventPrefs: SharedPreferences
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) {
                // withContext waits for this child to finish, so doWork returns only after the
                // sync ends. A failed version fetch just leaves the launch early, and doWork still
                // reports Result.success().
                launch {
                    val recommendedFeedResponse = try {
                        feedService.fetchRecommendedFeedVersion(ApiUrls.RECOMMENDED_FEED_VERSION_URL)
                    } catch (e: Exception) {
                        return@launch
                    }

                    // A failed feed sync is swallowed so that the lifetime flag and the events
                    // still update. The saved feed version stays old in that case, because
                    // syncBelbeRia writes it last.
                    try {
                        syncBelbeRia(recommendedFeedResponse)
                    } catch (ignored: Exception) {
                    }

                    val editor = prefs.edit()
                    editor.putBoolean("lifetime_enabled", recommendedFeedResponse.lifetimeEnabled)
                    editor.apply()

                    try {
                        syncEventsVersion(recommendedFeedResponse)
                    } catch (ignored: Exception) {
                    }
                }
            }

            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private suspend fun syncEventsVersion(recommendedFeedResponse: RecommendedFeedVersionResponse) {
        // A missing key reads as "0", so any fetched version above 0 triggers the first download.
        // For example, with "3" stored, a fetched 4 downloads and saves "4", while a fetched 3
        // does nothing. A non-numeric value makes toInt throw, and the caller swallows that.
        val latestEventsVersion = prefs.getString("events_version", "0")?.toInt() ?: 0
        val latestFetchedEventsVersion = recommendedFeedResponse.eventsVersion.toInt()

        if (latestFetchedEventsVersion > latestEventsVersion) {
            // The version is saved only after the fetch returns, so a fetch that throws keeps the
            // old version and the next run tries again.
            fetchEventsAndStoreToPrefs(eventsService, prefs, eventPrefs)

            val setEditor = prefs.edit()
            setEditor.putString("events_version", latestFetchedEventsVersion.toString())
            setEditor.apply()
        }
    }

    private suspend fun syncBelbeRia(recommendedFeedResponse: RecommendedFeedVersionResponse) {
        val latestSavedVersion = prefs.getString("recommanded_feeds_version", "0")?.toInt() ?: 0
        val latestFetchedVersion = recommendedFeedResponse.version.toInt()

        if (latestFetchedVersion > latestSavedVersion) {
            val latestFetchedFeeds = feedService.fetchRecommendedFeed(ApiUrls.URL_BASE)

            // Pro users skip the feed rewrite but still get the new version saved, so this version
            // is not processed again for them.
            if (!ReaderPrefs.isProUser(prefs)) {
                // Only default feeds can be refreshed, and they are matched by URL. If two feeds
                // share a URL, the later one returned by getAll wins.
                val lifetimeFeedEntityMap = recommendedFeedParser.feedDao.getAll().filter { it.isDefault }.associateBy { x -> x.url }

                val feedEntitiesToInsert = mutableListOf<FeedEntity>()
                val belbeRia = decrypt(latestFetchedFeeds.feeds)

                val type: ParameterizedType = Types.newParameterizedType(List::class.java, RecommendedFeed::class.java)
                val lifetimeFeedEntities: List<RecommendedFeed>? = Moshi.Builder().build().adapter<List<RecommendedFeed>>(type).fromJson(belbeRia)

                if (lifetimeFeedEntities != null) {
                    // Only feeds the user has not edited get refreshed
                    lifetimeFeedEntities.forEach {
                        try {
                            val feed = lifetimeFeedEntityMap[it.url]
                            if (feed != null && !feed.isEditedByUser) {
                                // The stored entity is copied with the fetched URL, name,
                                // description, domain and icon. If this throws, only that one feed
                                // is skipped.
                                feedEntitiesToInsert.add(FeedEntity.`copy$default`(feed, it.url, it.name, it.description, it.domain, it.icon, false, false, false, 0, 0, null, null, null, 8160))
                            }
                        } catch (ignored: Exception) {
                        }
                    }

                    // update runs even when no fetched feed matched and the list is empty.
                    recommendedFeedParser.feedDao.update(feedEntitiesToInsert)
                }
            }

            val setEditor = prefs.edit()
            setEditor.putString("recommanded_feeds_version", latestFetchedVersion.toString())
            setEditor.apply()
        }
    }

    companion object {
        /**
         * Events and sources are written with separate applies before the first-time flag is set.
         * If the fetch throws, nothing is written; if decoding the sources throws, the events stay
         * written but the later keys do not.
         */
        suspend fun fetchEventsAndStoreToPrefs(eventsService: AssistantApi, prefs: SharedPreferences, eventPrefs: SharedPreferences) {
            val events = eventsService.fetchResponse(ApiUrls.URL_SECONDARY)

            val encryptedEvents = decrypt(events.events)
            val editor = eventPrefs.edit()
            editor.putString("events", encryptedEvents)
            editor.apply()

            val encryptedSources = decrypt(events.eventSources)
            val sourceEditor = eventPrefs.edit()
            sourceEditor.putString("event_sources", encryptedSources)
            sourceEditor.apply()

            val setEditor = prefs.edit()
            setEditor.putBoolean("events_fetched_first_time", true)
            setEditor.apply()
        }

        /**
         * Unlike doWork, a failed version fetch here still sets lifetime_fetched_first_time and
         * leaves lifetime_enabled unchanged.
         */
        suspend fun fetchLifetimeAndStoreToPrefs(feedService: RecommendedFeedApi, prefs: SharedPreferences) {
            val recommendedFeedResponse = try {
                feedService.fetchRecommendedFeedVersion(ApiUrls.RECOMMENDED_FEED_VERSION_URL)
            } catch (e: Exception) {
                null
            }

            if (recommendedFeedResponse != null) {
                val editor = prefs.edit()
                editor.putBoolean("lifetime_enabled", recommendedFeedResponse.lifetimeEnabled)
                editor.apply()
            }

            val setEditor = prefs.edit()
            setEditor.putBoolean("lifetime_fetched_first_time", true)
            setEditor.apply()
        }
    }
}
