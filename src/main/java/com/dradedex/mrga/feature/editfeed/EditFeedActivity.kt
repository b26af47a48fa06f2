package com.dradedex.mrga.feature.editfeed

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import app.feed.create.FeedResult
import app.norrelor.DialogClickListener
import app.norrelor.DismissDialogListener
import com.dradedex.mrga.store.entities.CategoryEntity
import com.dradedex.mrga.store.entities.SourceType
import com.dradedex.plenary.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ActivityEditFeedBinding
import editfeed.EditFeedCheckListener
import editfeed.EditFeedClickListener
import editfeed.EditFeedObserver
import editfeed.HiltEditFeedActivity
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Edit a feed (the one whose id the intent's "FEED_ID" names): its address (checked as it is typed), name,
 * description, icon, kind (blog or podcast), notifications, categories and keyword filters; saves it, or
 * deletes it after a confirmation.
 */
class EditFeedActivity : HiltEditFeedActivity(), auth.CredentialsListener, app.click.ClickTarget {
    @JvmField var preferences: SharedPreferences? = null

    @JvmField var feedId: Long = 0L

    /** What the user had typed before "use the feed's info" replaced it. */
    @JvmField var savedName: String? = null
    @JvmField var savedDescription: String? = null
    @JvmField var savedSourceType: SourceType? = null

    lateinit var binding: ActivityEditFeedBinding

    val viewModel: EditFeedViewModel by viewModels()
    val feedInfoViewModel: FeedInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedId = intent.getLongExtra("FEED_ID", 0L)
        binding = ActivityEditFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(EditFeedClickListener(this, 1))

        binding.btnAddCategory.setOnClickListener(EditFeedClickListener(this, 0))
        binding.btnSave.setOnClickListener(EditFeedClickListener(this, 2))
        binding.btnAllowedKeywords.setOnClickListener { EditFeedObserver(this, 6).accept(Unit) }
        binding.btnBlockedKeywords.setOnClickListener { EditFeedObserver(this, 1).accept(Unit) }
        binding.switchUseFeedInfo.setOnCheckedChangeListener(EditFeedCheckListener(this))

        disposables += viewModel.feedViewState.take(1).observeOn(AndroidSchedulers.mainThread())
            .subscribe(EditFeedObserver(this, 0))
        disposables += viewModel.categoriesViewState.observeOn(AndroidSchedulers.mainThread())
            .subscribe(EditFeedObserver(this, 2))
        disposables += feedInfoViewModel.feedInfo.observeOn(AndroidSchedulers.mainThread())
            .subscribe(EditFeedObserver(this, 3))
        disposables += viewModel.finishedEvent.observeOn(AndroidSchedulers.mainThread())
            .subscribe(EditFeedObserver(this, 5))
        disposables += binding.etName.textChanges().subscribe(EditFeedObserver(this, 4)) // an emptied name can't be saved
        viewModel.loadFeed(feedId)
    }

    /** The login sheet's credentials for the feed at [url]: stored for its site, and the feed is checked again. */
    override fun onCredentialsEntered(url: String, username: String, password: String) {
        feedInfoViewModel.onAuthDetailsEntered(url, username, password)
    }

    override fun onCredentialsCancelled(url: String) {
    }

    /** Checks [url]; the feed keeps [allowedKeywords] and [blockedKeywords]. [progress] spins meanwhile. */
    fun checkFeedUrl(progress: Drawable?, url: String, allowedKeywords: List<String>, blockedKeywords: List<String>) {
        binding.tilUrl.isErrorEnabled = false
        if (progress != null) {
            binding.tilUrl.endIconDrawable = progress
            binding.tilUrl.isEndIconVisible = true
        }
        feedInfoViewModel.checkUrl(url, allowedKeywords, blockedKeywords, binding.switchNotification.isChecked)
        updateSaveButton()
    }

    /**
     * The address typed changed to [url]: checks it with [allowedKeywords] and [blockedKeywords] where given, else with
     * the keyword filters of the last good check or the feed's own. [progress] spins meanwhile.
     */
    fun updateStatus(progress: Drawable?, url: CharSequence, allowedKeywords: List<String>?, blockedKeywords: List<String>?) {
        if (allowedKeywords != null && blockedKeywords != null) {
            checkFeedUrl(progress, url.trim().toString(), allowedKeywords, blockedKeywords)
        } else {
            feedurl.UrlChangeConsumer(this, progress).accept(url)
        }
    }

    /** The feed can be saved once its address is a feed, it has a name and it is in a category. */
    fun updateSaveButton() {
        val info = feedInfoViewModel.feedInfo.value?.value
        val hasCategories = !viewModel.categoriesViewState.value.isNullOrEmpty()
        binding.btnSave.isEnabled = info is FeedResult && !binding.etName.text.isNullOrBlank() && hasCategories
    }

    /** A category chip's close icon (its ClickDispatcher, with the category): the feed leaves that category. */
    override fun onClicked(clicked: Any) {
        viewModel.categoriesViewState.accept(viewModel.categoriesViewState.value.orEmpty() - clicked as CategoryEntity)
    }

    fun closeScreen() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_feed, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete_feed) {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.delete_feed_title)
                .setMessage(R.string.delete_feed_message)
                .setPositiveButton(R.string.yes, DialogClickListener(this))
                .setNegativeButton(R.string.no, DismissDialogListener.EDIT_DISMISS)
                .show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            ALLOWED_KEYWORDS -> feedInfoViewModel.updateKeywords(data.getStringArrayListExtra("current_keywords"), null)
            BLOCKED_KEYWORDS -> feedInfoViewModel.updateKeywords(null, data.getStringArrayListExtra("current_keywords"))
            CATEGORIES -> {
                val ids = data.getLongArrayExtra("SELECTED_CATEGORY_IDS") ?: return
                disposables += viewModel.categoryDao.getCategoriesByIds(ids.toList())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ categories: List<CategoryEntity> -> viewModel.categoriesViewState.accept(categories) }, { })
            }
        }
    }

    companion object {
        const val CATEGORIES = 103
        const val ALLOWED_KEYWORDS = 111
        const val BLOCKED_KEYWORDS = 112
    }
}
