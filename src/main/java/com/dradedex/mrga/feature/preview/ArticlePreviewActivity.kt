package com.dradedex.mrga.feature.preview

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.preview.ArticlePreviewFragment
import com.dradedex.mrga.feature.tts.PlayerOrigin
import com.dradedex.mrga.feature.tts.PlayerUiHelper
import com.dradedex.plenary.R
import feature.preview.support.HiltArticlePreviewActivity

/**
 * The swipeable article preview: one [ArticlePreviewFragment] a page, over the links of the list it
 * was opened from ("article_links"), starting at the article tapped ("position").
 */
class ArticlePreviewActivity : HiltArticlePreviewActivity() {

    lateinit var preferences: SharedPreferences

    var links: List<String> = emptyList()
        private set

    /** The text-to-speech player bar. */
    var playerUiHelper: PlayerUiHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article_preview)
        links = intent.getStringArrayListExtra(EXTRA_LINKS)
            ?: intent.getStringExtra(EXTRA_LINK)?.let { listOf(it) }
            ?: emptyList()
        if (links.isEmpty()) {
            finish()
            return
        }
        playerUiHelper = PlayerUiHelper(this, findViewById(R.id.ttsPlayer), PlayerOrigin.FEED_PREVIEW, links.first())
        val pager = findViewById<ViewPager2>(R.id.vpArticles)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = links.size

            override fun createFragment(position: Int): Fragment =
                ArticlePreviewFragment.newInstance(links[position])
        }
        if (savedInstanceState == null) {
            val position = intent.getIntExtra(EXTRA_POSITION, ArticlePreviewFragment.INITIAL_PAGE)
            pager.setCurrentItem(position.coerceIn(0, links.size - 1), false)
        }
    }

    override fun onDestroy() {
        playerUiHelper?.disposables?.dispose()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_LINKS = "article_links"
        const val EXTRA_LINK = "link"
        const val EXTRA_POSITION = "position"

        /** The preview of a list's articles (their links, in order), opened at one of them. */
        @JvmStatic
        fun createIntent(context: Context, feedItemsOrder: List<String>, openedFromPosition: Int): Intent =
            Intent(context, ArticlePreviewActivity::class.java)
                .putStringArrayListExtra(EXTRA_LINKS, ArrayList(feedItemsOrder))
                .putExtra(EXTRA_POSITION, openedFromPosition)

        /** The preview of one article. */
        @JvmStatic
        fun createIntent(context: Context, link: String): Intent =
            Intent(context, ArticlePreviewActivity::class.java).putExtra(EXTRA_LINK, link)

        /** The article's preview with the app's screens under it (for notifications and the player). */
        @JvmStatic
        fun createBackStack(context: Context, link: String, newTask: Boolean): TaskStackBuilder {
            val intent = createIntent(context, link)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return TaskStackBuilder.create(context).addNextIntentWithParentStack(intent)
        }

        /** A pending intent that opens the article's preview (notifications). */
        @JvmStatic
        fun createPendingIntent(context: Context, link: String, requestCode: Int): PendingIntent =
            createBackStack(context, link, true).getPendingIntent(
                requestCode,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )!!

        /** The content intent of a player notification for this article. */
        @JvmStatic
        fun getContentIntent(context: Context, articleId: String, requestCode: Int): PendingIntent =
            createPendingIntent(context, articleId, requestCode)

        @JvmStatic
        fun getIntent(context: Context, link: String, requestCode: Int): PendingIntent =
            createPendingIntent(context, link, requestCode)
    }
}
