package com.dradedex.mrga.feature.feed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.feed.backup.FeedOnStartSync
import com.dradedex.mrga.feature.feedlist.FeedListDialogViewModel
import com.dradedex.mrga.store.RssDatabase
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.mrga.store.entities.SourceType
import entity.ArticleEntity
import entity.FeedCategoryMappingEntity
import entity.FeedEntity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The Feed tab's category tabs, its unread count and first-sync loading flag, and a category's feed list sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedTabTest {
    private lateinit var db: RssDatabase
    private var news = 0L
    private var tech = 0L
    private var gadgets = 0L

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RssDatabase::class.java)
            .allowMainThreadQueries().build()
        tech = db.categoryDao().insert(CategoryEntity("Tech", 2, 0L, false))
        news = db.categoryDao().insert(CategoryEntity("News", 1, 0L, false))
        val zeta = feed("http://127.0.0.1/zeta.xml", "Zeta Daily")
        val alpha = feed("http://127.0.0.1/alpha.xml", "Alpha Post")
        gadgets = feed("http://127.0.0.1/gadgets.xml", "Gadgets")
        db.feedCategoryMappingDao().insertAll(arrayOf(
            FeedCategoryMappingEntity(zeta, news, true, true),
            FeedCategoryMappingEntity(alpha, news, true, true),
            FeedCategoryMappingEntity(gadgets, tech, true, true)))
        db.articleDao().insertArticles(listOf(article("http://127.0.0.1/z/1", zeta), article("http://127.0.0.1/a/1", alpha)))
    }

    @After
    fun tearDown() = db.close()

    private fun feed(url: String, name: String): Long = db.categoryDao2().insert(
        FeedEntity(url, name, null, "127.0.0.1", null, false, false, false, 0, 0, SourceType.Blog, emptyList(), emptyList()))

    private fun article(link: String, feedId: Long) = ArticleEntity(link, link, null, null, null, null, feedId, null, null,
        emptyList(), Date(), false, false, false, null, null, null, null, 0L, 0, true, 0, 0)

    private fun <T> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    private fun viewModel() = FeedViewModel(db.categoryDao(), db.articleDao(), db.feedCategoryMappingDao(),
        RuntimeEnvironment.getApplication().getSharedPreferences("feed", 0))

    @Test
    fun theCategoriesBecomeTabsAndAnEmptyCategoryFlagsTheFirstSync() {
        val viewModel = viewModel()
        viewModel.onStart()

        val tabs = await { viewModel.state.value as? FeedViewModel.UiState.Loaded }
        assertEquals(listOf("News", "Tech"), tabs.categories.map { it.name })
        assertEquals(2, await { viewModel.unreadCountData.value })
        // Tech has no article yet: the tab shows that its first sync is running.
        assertEquals(true, await { viewModel.loadingData.value })
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun noLoadingFlagOnceEveryCategoryHasArticles() {
        db.articleDao().insertArticles(listOf(article("http://127.0.0.1/g/1", gadgets)))
        val viewModel = viewModel()

        val sync = GlobalScope.async(Dispatchers.IO) { FeedOnStartSync(viewModel)() }
        await { sync.isCompleted.takeIf { it } }

        assertNull(viewModel.loadingData.value)
    }

    @Test
    fun theFeedListSheetShowsTheCategorysFeedsByName() {
        val viewModel = FeedListDialogViewModel(SavedStateHandle(mapOf("category_id" to news)), db.categoryDao2())

        val feeds = await { viewModel.feedItems.value }
        assertEquals(listOf("Alpha Post", "Zeta Daily"), feeds.map { it.name })
    }
}
