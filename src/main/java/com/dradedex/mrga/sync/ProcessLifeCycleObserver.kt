/*
 * Seeds the local store from bundled JSON assets and a fixed tag list, and starts a sync when the
 * app launches or comes back after a long absence. On ON_CREATE, a background coroutine first
 * builds a category name-to-id map, then inserts missing categories, then inserts missing
 * recommended feeds and links each one to a category id from that map, so these steps must stay in
 * this order. It then runs the first-time fetches and tag seeding. The launchSyncPending flag,
 * cleared by syncOnAppLaunch and set again on ON_STOP, limits launch syncs to one per foreground
 * period. ON_STOP saves a background timestamp, and ON_START compares against it to decide whether
 * to sync again.
 */
package com.dradedex.mrga.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.mrga.store.entities.SourceType
import com.dradedex.mrga.store.entities.TagEntity
import app.ui.AssetReader
import app.ui.Timings
import app.ui.WidgetSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.WidgetConfigurationStore
import app.blockfilter.CategoryDao
import app.blockfilter.CategoryDao2
import app.blockfilter.FeedCategoryMappingDao
import app.blockfilter.TagDao
import app.feed.backup.RecommendedFeedApi
import entity.FeedCategoryMappingEntity
import entity.FeedEntity
import app.network.AssistantApi
import java.util.LinkedHashMap

/**
 * We need to observe App in Android to be able to do
 * - immediate sync calls on App Start
 * - immediate sync calls when the App returns open from background
 * - other actions on App Start
 */

class ProcessLifeCycleObserver(
    private val feedDao: CategoryDao2,
    private val categoryDao: CategoryDao,
    private val tagDao: TagDao,
    private val feedCategoryMappingDao: FeedCategoryMappingDao,
    private val assetReader: AssetReader,
    private val preferences: WidgetConfigurationStore,
    private val prefs: SharedPreferences,
    private val eventsPrefs: SharedPreferences,
    private val feedsService: RecommendedFeedApi,
    private val eventsService: AssistantApi,
    private val context: Context
) : LifecycleObserver {

    /**
     * Starts true so the first qualifying call syncs; syncOnAppLaunch clears it and onBackground
     * sets it again.
     */
    private var launchSyncPending = true

    /**
     * Sync When App Start
     *
     * We want to do immediate SyncService calls on app start
     * We might not do them if they were just done recently
     */
    fun syncOnAppLaunch() {

        // Syncing on launch is opt-in: a missing key reads as false, and then nothing happens even
        // when a sync is pending.
        val syncOnAppLaunch = preferences.prefs.getBoolean("sync_on_app_launch", false)
        if (syncOnAppLaunch && launchSyncPending) {
            launchSyncPending = false

            SyncService.startSync(
                context,
                -1L,
                -1L,
                false,
                true,
                true
            )
        }
    }

    /**
     * Runs its seeding on a GlobalScope IO coroutine, so the DAO calls stay off the caller's
     * thread and are not cancelled with any screen.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    fun onAppStarted() {
        GlobalScope.launch(Dispatchers.IO) {
            val allCategories = categoryDao.getAllCategories()
            // Maps category name to row id and starts from the stored rows. If two rows share a
            // name, the later one wins. Newly inserted categories are added below so feed mappings
            // can find them.
            val categories = allCategories.associateByTo(
                LinkedHashMap<String, Long>(),
                keySelector = { it.name },
                valueTransform = { it.id }
            )
            // Runs whenever the stored major version is not 1, which includes after it has been
            // set to 3. Filtering out names that already exist keeps a rerun from inserting the
            // same category twice.
            if (prefs.getInt("recommended_feeds_major_version", -1) != 1) {
                val existingCategoryCount = categoryDao.getCategoryCount()
                val categoriesJson =
                    assetReader.readJsonObject("categories.json").getJSONArray("categories")
                var categorySort = 1
                val categoriesSize = categoriesJson.length()
                val categoriesEntities = buildList<CategoryEntity> {
                    // Repeats once per array element, with `it` as the index.
                    repeat((0 until categoriesSize).count()) {
                        val name = categoriesJson.getString(it)
                        add(CategoryEntity(name = name, sortOrder = 0, isDeleted = true))
                    }
                }
                val categoriesExist = allCategories.size != 0
                val syncedCategoryNames = allCategories.map { it.name }
                // New categories are sorted by name and numbered after the existing rows. For
                // example, with 5 existing rows and new names "B" and "A", A gets sortOrder 6 and
                // B gets 7. They are flagged deleted only when some categories already existed; on
                // a fresh install they stay visible.
                val newCategories = categoriesEntities.filter { it.name !in syncedCategoryNames }
                    .sortedBy { it.name }
                    .map { it.copy(isDeleted = categoriesExist, sortOrder = (categorySort++) + existingCategoryCount) }
                val ids = categoryDao.insert(*newCategories.toTypedArray())
                // Relies on insert returning ids in the same order as the entities passed in.
                newCategories.forEachIndexed { index, category -> categories[category.name] = ids[index] }
            }

            if (prefs.getInt("recommended_feeds_major_version", -1) != 3) {
                // Update Version 3 Based Feeds
                val assetJson = assetReader.readJsonObject("feeds.json")
                val feeds = assetJson.getJSONArray("feeds")
                val feedsVersion = assetJson.getString("version")

                val feedsSize = feeds.length()
                val feedsEntities = buildList<Pair<FeedEntity, String>> {
                    repeat((0 until feedsSize).count()) {
                        val feed = feeds.getJSONObject(it)
                        val isPodcast = feed.getBoolean("isPodcast")
                        val name = feed.getString("name")
                        val description = feed.getString("description")
                        val url = feed.getString("url")
                        val domain = feed.getString("domain")
                        val icon = feed.getString("icon")
                        val sourceType = if (isPodcast) SourceType.Podcast else SourceType.Blog
                        val feedEntity = FeedEntity(
                            url = url,
                            domain = domain,
                            title = name,
                            description = description,
                            sourceType = sourceType,
                            iconUrl = icon,
                            managedByMercury = true,
                            iCloudSyncEnabled = true,
                            hasNewItems = false
                        )
                        add(Pair(feedEntity, feed.getString("categoryName")))
                    }
                }
                val feedNames = feedDao.getNames()
                // Drops each asset feed whose url appears among the values returned by
                // feedDao.getNames().
                val filteredFeedEntities = feedsEntities.filter { it.first.url !in feedNames }
                val feedEntities = filteredFeedEntities.map { it.first }
                val ids2 = feedDao.insert(*feedEntities.toTypedArray())
                // Writes the generated ids back into the entities, by position, so the mappings
                // below can use feed.id.
                filteredFeedEntities.forEachIndexed { index, _ -> filteredFeedEntities[index].first.id = ids2[index] }

                feedCategoryMappingDao.insert(
                    *filteredFeedEntities.map { (feed, categoryName) ->
                        FeedCategoryMappingEntity(
                            feed.id,
                            categories.getValue(categoryName),
                            false,
                            true
                        )
                    }.toTypedArray()
                )
                // The version is saved only after both inserts succeed, so a failure makes the
                // whole block run again on the next launch.
                prefs.edit {
                    putString("recommanded_feeds_version", feedsVersion)
                    putInt("recommended_feeds_major_version", 3)
                }

            }

            if (!prefs.getBoolean("events_fetched_first_time", false)) {
                try {
                    // Any exception is swallowed so a failed fetch does not stop the later steps.
                    // The flag is only read here.
                    DataSyncWorker.fetchEventsAndStoreToPrefs(eventsService, prefs, eventsPrefs)
                } catch (e: Exception) { }
            }

            if (!prefs.getBoolean("lifetime_fetched_first_time", false)) {
                try {
                    DataSyncWorker.fetchLifetimeAndStoreToPrefs(feedsService, prefs)
                } catch (e: Exception) { }
            }

            val tmp = tagDao.getTagCount()
            // Tags are seeded only when the table is empty and the marker is unset.
            if (tmp == 0 && !prefs.getBoolean("prefs_tag_initialized", false)) {
                tagDao.insert(
                    TagEntity("Android"),
                    TagEntity("Android Development"),
                    TagEntity("Apple"),
                    TagEntity("Architecture"),
                    TagEntity("Arts & Culture"),
                    TagEntity("Beauty"),
                    TagEntity("Books"),
                    TagEntity("Business & Economy"),
                    TagEntity("Cars"),
                    TagEntity("Cricket"),
                    TagEntity("DIY"),
                    TagEntity("Interior design"),
                    TagEntity("Fashion"),
                    TagEntity("Food"),
                    TagEntity("Football"),
                    TagEntity("Funny"),
                    TagEntity("Gaming"),
                    TagEntity("History"),
                    TagEntity("iOS Development"),
                    TagEntity("Movies"),
                    TagEntity("Music"),
                    TagEntity("News"),
                    TagEntity("Personal finance"),
                    TagEntity("Photography"),
                    TagEntity("Programming"),
                    TagEntity("Science"),
                    TagEntity("Space"),
                    TagEntity("Startups"),
                    TagEntity("Tech"),
                    TagEntity("Television"),
                    TagEntity("Tennis"),
                    TagEntity("Travel"),
                    TagEntity("UI / UX"),
                    TagEntity("Web Development"),
                )
            }
            // The marker is set unconditionally, so even if the user later deletes every tag, the
            // defaults are never inserted again.
            prefs.edit { putBoolean("prefs_tag_initialized", true) }
        }
        // Called right away on the lifecycle thread, without waiting for the coroutine, so a sync
        // may start before the seeded rows exist.
        syncOnAppLaunch()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onBackground() {
        // Sets the flag again so the next return to the foreground may sync.
        launchSyncPending = true
        CoroutineScope(Dispatchers.IO).launch {
            preferences.prefs.edit {
                putLong("app_background_time", System.currentTimeMillis())
            }
        }

        // Clears the shared widget signature whenever the app goes to the background.
        WidgetSignal.signature = null
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onForeground() {
        CoroutineScope(Dispatchers.IO).launch {
            // If no background time has been stored, the default of 0 makes the duration roughly
            // the current epoch time, so the check passes.
            val backgroundDuration =
                System.currentTimeMillis() - preferences.prefs.getLong("app_background_time", 0)

            // Only an absence longer than Timings.CACHE_TTL_MILLIS triggers a sync. A foreground
            // right after process start usually finds the flag already cleared by onAppStarted
            // when launch sync is enabled.
            if (backgroundDuration > Timings.CACHE_TTL_MILLIS) {
                // Switches to Main so launchSyncPending is read and changed on the same thread as
                // the lifecycle callbacks.
                withContext(Dispatchers.Main) {
                    syncOnAppLaunch()
                }
            }
        }
    }
}
