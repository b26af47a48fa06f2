package com.dradedex.mrga.feature.newfeed.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.binding.CreateFeedBinding
import app.feed.create.CreateFeedBaseActivity
import app.feed.create.CreateFeedClickListener
import app.feed.create.FeedResult
import app.feed.create.NotRssUrlException
import com.bumptech.glide.Glide
import core.FeedInfoState
import com.dradedex.mrga.feature.feedpreview.FeedPreviewActivity
import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType
import com.dradedex.mrga.feature.keywordsfilter.KeywordsFilterActivity
import com.dradedex.mrga.store.entities.SourceType
import com.dradedex.plenary.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Adds a feed by its address: the address (the "url" extra, or typed) is checked as the user types; a feed,
 * or a page that links to one, fills in its name, description and icon; the keyword filters, the podcast and
 * notification switches are set here, the preview opens the feed's articles, and saving goes on to the choice of
 * categories ([CategoriesActivity]). The screen's result is RESULT_OK once the feed was added.
 */
class CreateFeedActivity : CreateFeedBaseActivity(), auth.CredentialsListener {

    @JvmField
    var binding: CreateFeedBinding? = null

    @get:JvmName("urlCheckerModel") private val urlChecker: UrlCheckerViewModel by viewModels()
    private val checks = CompositeDisposable()
    private val checkHandler = Handler(Looper.getMainLooper())
    private var pendingCheck: Runnable? = null
    /** The address of the feed whose details the fields were last filled with. */
    private var shownFeedUrl: String? = null

    fun getViewModel(): UrlCheckerViewModel = urlChecker

    fun getUrlChecker(): UrlCheckerViewModel = urlChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_feed)
        val binding = CreateFeedBinding.bind(findViewById(R.id.clCreateFeed))
        this.binding = binding

        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(CreateFeedClickListener(this, 0))
        binding.fab.setOnClickListener(CreateFeedClickListener(this, 1))
        binding.tvPreview?.setOnClickListener { openPreview() }
        binding.btnAllowedKeywords.setOnClickListener { editKeywords(KeywordFilterType.Allowed, 111) }
        binding.btnBlockedKeywords.setOnClickListener { editKeywords(KeywordFilterType.Blocked, 112) }

        urlInput().doAfterTextChanged { text ->
            resetState()
            pendingCheck?.let { checkHandler.removeCallbacks(it) }
            val url = text?.toString()?.trim().orEmpty()
            if (url.isNotEmpty()) {
                val check = Runnable { checkUrl(url) }
                pendingCheck = check
                checkHandler.postDelayed(check, 600)
            }
        }

        checks.add(urlChecker.results.observeOn(AndroidSchedulers.mainThread()).subscribe { render() })
        checks.add(
            urlChecker.alternateFeedUrl.observeOn(AndroidSchedulers.mainThread()).subscribe { feedUrl ->
                if (feedUrl.isNotBlank()) {
                    urlInput().setText(feedUrl)
                }
            }
        )

        val url = intent.getStringExtra("url")
        if (!url.isNullOrBlank()) {
            urlInput().setText(url)
        }
        render()
    }

    override fun onDestroy() {
        pendingCheck?.let { checkHandler.removeCallbacks(it) }
        checks.clear()
        super.onDestroy()
    }

    private fun urlInput(): TextView = binding!!.urlInput as TextView

    private fun urlLayout(): TextInputLayout = binding!!.tilUrl as TextInputLayout

    private fun checkUrl(url: String) {
        val address = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        binding!!.progressBar.visibility = View.VISIBLE
        urlChecker.checkUrl(address)
    }

    /** Clears what the last check showed while the address changes. */
    fun resetState() {
        val binding = binding ?: return
        urlLayout().isErrorEnabled = false
        binding.progressBar.visibility = View.GONE
        binding.nsvContent.visibility = View.GONE
        binding.clError.visibility = View.GONE
        binding.fab.isEnabled = false
    }

    /** Shows the outcome of the last check: the feed's details to edit, or why the address is no feed. */
    fun render() {
        val binding = binding ?: return
        val result = urlChecker.currentResult
        binding.progressBar.visibility = View.GONE
        if (result == null) {
            binding.nsvContent.visibility = View.GONE
            binding.fab.isEnabled = false
            return
        }
        val feed = result.getOrNull()
        if (feed == null) {
            val error = result.exceptionOrNull()
            // A feed that asks for a login (HTTP 401): the login sheet asks for it, and the check is made again with it
            if (error is app.feed.create.CategoryException &&
                supportFragmentManager.findFragmentByTag(auth.RssErrorDialogFragment::class.java.name) == null) {
                auth.RssErrorDialogFragment().apply { arguments = Bundle().apply { putString("url", error.message) } }
                    .show(supportFragmentManager, auth.RssErrorDialogFragment::class.java.name)
            }
            urlLayout().isErrorEnabled = true
            urlLayout().error = when (error) {
                is MalformedURLException -> "Invalid url"
                is UnknownHostException, is SocketTimeoutException -> "Unable to fetch"
                is NotRssUrlException -> "Not a rss url"
                else -> getString(R.string.feed_load_error)
            }
            binding.nsvContent.visibility = View.GONE
            binding.clError.visibility = View.VISIBLE
            binding.fab.isEnabled = false
            return
        }
        urlLayout().isErrorEnabled = false
        binding.clError.visibility = View.GONE
        binding.nsvContent.visibility = View.VISIBLE
        binding.fab.isEnabled = true
        // A newly checked feed fills in its own details; a keyword screen's answer keeps what the user typed
        if (feed.url != shownFeedUrl) {
            shownFeedUrl = feed.url
            (binding.etName as TextView).text = feed.name
            (binding.etDescription as TextView).text = feed.description
            (binding.switchPodcast as SwitchMaterial).isChecked = feed.feedType == SourceType.Podcast
        }
        (binding.btnAllowedKeywords as TextView).text = getString(R.string.allowed_keywords_no, feed.allowedKeywords.size)
        (binding.btnBlockedKeywords as TextView).text = getString(R.string.blocked_keywords_no, feed.blockedKeywords.size)
        Glide.with(this).load(feed.iconUrl).into(findViewById<ImageView>(R.id.ivIcon))
    }

    /** The login sheet's credentials for the feed at [url]: stored for its site, and the feed is checked again. */
    override fun onCredentialsEntered(url: String, username: String, password: String) {
        urlChecker.onAuthDetailsEntered(url, username, password)
    }

    override fun onCredentialsCancelled(url: String) {
    }

    /** The last check's outcome as the save click reads it (CreateFeedClickListener): the feed, or why there is none. */
    fun getFeedInfo(): FeedInfoState<FeedResult> {
        val result = urlChecker.currentResult
        val feed = result?.getOrNull()
        return FeedInfoState(
            feed ?: FeedInfoState.FeedInfoError(result?.exceptionOrNull() ?: IllegalStateException("No feed was checked"))
        )
    }

    /** The feed as the user edited it. */
    private fun editedFeed(): FeedResult? {
        val feed = urlChecker.currentResult?.getOrNull() ?: return null
        val binding = binding ?: return null
        return FeedResult(
            feed.url,
            (binding.etName as TextView).text.toString().trim(),
            feed.domain,
            feed.iconUrl,
            (binding.etDescription as TextView).text.toString().trim().ifEmpty { null },
            (binding.switchNotifications as SwitchMaterial).isChecked,
            if ((binding.switchPodcast as SwitchMaterial).isChecked) SourceType.Podcast else SourceType.Blog,
            feed.blockedKeywords,
            feed.allowedKeywords,
        )
    }

    private fun openPreview() {
        val feed = editedFeed() ?: return
        startActivity(Intent(this, FeedPreviewActivity::class.java).putExtra("feed", feed))
    }

    private fun editKeywords(type: KeywordFilterType, requestCode: Int) {
        val feed = urlChecker.currentResult?.getOrNull() ?: return
        val current = if (type == KeywordFilterType.Allowed) feed.allowedKeywords else feed.blockedKeywords
        val intent = Intent(this, KeywordsFilterActivity::class.java)
            .putExtra("type", type.name)
            .putStringArrayListExtra("current_keywords", ArrayList(current))
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // The categories were chosen and the feed saved
            102 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            111 -> urlChecker.updateAllowedKeywords(data?.getStringArrayListExtra("current_keywords").orEmpty())
            112 -> urlChecker.updateBlockedKeywords(data?.getStringArrayListExtra("current_keywords").orEmpty())
        }
    }

    companion object {
        /** The same object, under the name the screen's Java listeners read it by. */
        @JvmField
        val companion: Companion = this

        /** Opens the screen, with the address to check filled in if there is one. */
        fun newIntent(context: Context, url: String?): Intent =
            Intent(context, CreateFeedActivity::class.java).apply {
                if (url != null) {
                    putExtra("url", url)
                }
            }

        fun createIntent(context: Context, url: String?): Intent = newIntent(context, url)
    }
}
