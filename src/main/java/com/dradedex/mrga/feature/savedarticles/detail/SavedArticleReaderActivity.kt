package com.dradedex.mrga.feature.savedarticles.detail

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.binding.CreateFeedBinding
import app.saved.list.SavedArticleHtmlImageGetter
import app.savedarticles.ArticleReaderClickListener
import app.savedarticles.ArticleReaderConsumer
import app.savedarticles.DeleteClicked
import app.savedarticles.ImageUrlSpan
import app.savedarticles.LinkClickSpan
import app.savedarticles.MarkArticleAsRead
import app.savedarticles.SavedArticleReaderBaseActivity
import app.savedarticles.ToggleHighlight
import app.util2.ReaderPrefs
import com.dradedex.mrga.feature.tts.PlayerOrigin
import com.dradedex.mrga.feature.tts.PlayerUiHelper
import com.dradedex.mrga.feature.tts.TtsService
import com.dradedex.plenary.R
import com.f2prateek.rx.preferences3.RxSharedPreferences
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomappbar.BottomAppBar
import entity.Highlight
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import links.LinkManagerFactory

/**
 * Reads a saved article offline: its title, byline, tags and readable text with images and links,
 * the original page, audio, and the user's highlights. Selecting text offers "Highlight", which stores
 * the selection or removes the highlight there; a highlight taps through to the list of all highlights.
 */
class SavedArticleReaderActivity : SavedArticleReaderBaseActivity(), app.click.ClickTarget {

    companion object {
        const val EXTRA_LINK = "link"
        const val EXTRA_HIGHLIGHT_ID = "highlight_id"

        /** The reader for the saved article [link], scrolled to the highlight [highlightId] (-1: none). */
        fun createIntent(context: Context, link: String, highlightId: Int): Intent =
            Intent(context, SavedArticleReaderActivity::class.java)
                .putExtra(EXTRA_LINK, link)
                .putExtra(EXTRA_HIGHLIGHT_ID, highlightId)

        fun newIntent(context: Context, link: String, highlightId: Int): Intent =
            createIntent(context, link, highlightId)

        fun getIntent(context: Context, link: String, width: Int): Intent = createIntent(context, link, width)

        /** The reader of a text-to-speech notification's saved article [link] (the player's content intent). */
        fun getContentIntent(context: Context, link: String, highlightId: Int): Intent =
            createIntent(context, link, highlightId)

        /** Shows [html] in [textView] with the saved images, tappable links and tappable images. */
        @JvmStatic
        fun setHtmlText(activity: SavedArticleReaderActivity, textView: TextView, html: String) {
            activity.setHtmlText(textView, html)
        }
    }

    lateinit var binding: CreateFeedBinding
    lateinit var link: String
    lateinit var preferences: SharedPreferences
    lateinit var rxPreferences: RxSharedPreferences
    lateinit var linkManagerFactory: LinkManagerFactory

    @JvmField
    val clipboardManager: Lazy<ClipboardManager> =
        lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    @JvmField
    val notificationManager: Lazy<NotificationManagerCompat> = lazy { NotificationManagerCompat.from(this) }

    /** Set once the reader has scrolled to the highlight it was opened for. */
    @JvmField
    var didScrollToHighlight = false

    val viewModel: SavedArticleDetailsViewModel by ViewModelLazy(
        SavedArticleDetailsViewModel::class,
        ViewModelStoreProvider(this),
        DefaultViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras },
    )

    /** The text-to-speech player bar. */
    var playerUiHelper: PlayerUiHelper? = null

    /** The article text as shown, with its highlight spans. */
    private var articleText: SpannableString? = null
    private var highlights: List<Highlight> = emptyList()
    private var isFavorite = false

    fun prefsFlow(): RxSharedPreferences = rxPreferences

    fun sharedPreferences(): SharedPreferences = preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::preferences.isInitialized) preferences = prefs
        if (!::rxPreferences.isInitialized) rxPreferences = RxSharedPreferences.create(preferences)
        setContentView(R.layout.activity_saved_article_reader)
        binding = CreateFeedBinding.bind(findViewById(R.id.readerRoot))
        link = intent.getStringExtra(EXTRA_LINK) ?: run {
            finish()
            return
        }
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        playerUiHelper = PlayerUiHelper(this, findViewById(R.id.ttsPlayer), PlayerOrigin.SAVED_ARTICLE, link)

        val bottomAppBar = binding.bottomAppBar as BottomAppBar
        bottomAppBar.replaceMenu(R.menu.saved_article_reader)
        bottomAppBar.setOnMenuItemClickListener { onMenuItem(it) }
        binding.fab.setOnClickListener { ArticleReaderConsumer(this, 5).accept(Unit) }
        (binding.scrollView as NestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, y, _, oldY ->
                if (y != oldY) ArticleReaderConsumer(this, 1).accept(y > oldY)
            },
        )

        val text = binding.tvPreview
        text.setTextIsSelectable(true)
        text.customSelectionActionModeCallback = HighlightSelection(text)

        disposables += viewModel.article.observeOn(AndroidSchedulers.mainThread()).subscribe({ article ->
            if (isFavorite != article.isFavorite) {
                isFavorite = article.isFavorite
                onToggleChanged(isFavorite)
            }
            ArticleReaderConsumer(this, 0).accept(article)
            if (!article.isRead) {
                lifecycleScope.launch { MarkArticleAsRead(viewModel, link).execute() }
            }
        }, {})
        disposables += viewModel.tags.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ArticleReaderConsumer(this, 11).accept(it) }, {})
        disposables += viewModel.highlights.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ArticleReaderConsumer(this, 7).accept(it) }, {})
        disposables += viewModel.highlight.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ArticleReaderConsumer(this, 8).accept(it) }, {})
        disposables += viewModel.note.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ArticleReaderConsumer(this, 9).accept(it) }, {})
        disposables += ReaderPrefs.readerFontFlow(rxPreferences).subscribe({ ArticleReaderConsumer(this, 4).accept(it) }, {})
        disposables += ReaderPrefs.readerThemeFlow(rxPreferences).subscribe({ ArticleReaderConsumer(this, 12).accept(it) }, {})
        disposables += ReaderPrefs.readerFontScaleFlow(rxPreferences).subscribe({ ArticleReaderConsumer(this, 13).accept(it) }, {})
        disposables += ReaderPrefs.readerGravityFlow(rxPreferences).subscribe({ ArticleReaderConsumer(this, 14).accept(it) }, {})
        viewModel.load(link)
    }

    private fun onMenuItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> ArticleReaderConsumer(this, 2).accept(Unit)
            R.id.action_reading_settings -> ArticleReaderConsumer(this, 3).accept(Unit)
            R.id.action_copy_link -> ArticleReaderConsumer(this, 6).accept(Unit)
            R.id.action_tags -> ArticleReaderClickListener(this, 1).onClick(binding.root)
            R.id.action_favorite -> {
                isFavorite = !isFavorite
                viewModel.setFavorite(link, isFavorite)
                onToggleChanged(isFavorite)
            }
            R.id.action_delete -> lifecycleScope.launch { DeleteClicked(viewModel, link).execute() }
            R.id.action_listen -> TtsService.start(this, PlayerOrigin.SAVED_ARTICLE, link)
            else -> return false
        }
        return true
    }

    override fun onDestroy() {
        playerUiHelper?.disposables?.dispose()
        super.onDestroy()
    }

    /** Shows the favourite state in the bottom bar's menu. */
    fun onToggleChanged(favorite: Boolean) {
        isFavorite = favorite
        val item = (binding.bottomAppBar as BottomAppBar).menu.findItem(R.id.action_favorite) ?: return
        item.isChecked = favorite
        item.setTitle(if (favorite) R.string.remove_from_favorites else R.string.add_to_favorites)
    }

    /** Marks [newHighlights] in the article text, and scrolls to the one the reader was opened for. */
    fun showHighlights(newHighlights: List<Highlight>) {
        highlights = newHighlights
        val text = articleText ?: return
        lifecycleScope.launch(Dispatchers.Default) { ApplyHighlights(this@SavedArticleReaderActivity, text, newHighlights).invoke(this) }
    }

    fun setHtmlText(textView: TextView, html: String) {
        val spanned = HtmlCompat.fromHtml(
            html,
            HtmlCompat.FROM_HTML_MODE_LEGACY,
            SavedArticleHtmlImageGetter(this, resources, textView),
            null,
        )
        val builder = SpannableStringBuilder(spanned)
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.removeSpan(span)
            builder.setSpan(LinkClickSpan(this, span), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (image in builder.getSpans(0, builder.length, ImageSpan::class.java)) {
            val source = image.source ?: continue
            builder.setSpan(
                ImageUrlSpan(image, this, source),
                builder.getSpanStart(image),
                builder.getSpanEnd(image),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        if (textView === binding.tvPreview) {
            val text = SpannableString(builder)
            articleText = text
            textView.setText(text, TextView.BufferType.SPANNABLE)
            if (highlights.isNotEmpty()) showHighlights(highlights)
        } else {
            textView.text = builder
        }
    }

    /** Adds "Highlight" to the text selection menu: it stores the selection, or removes the highlight there. */
    private inner class HighlightSelection(private val textView: TextView) : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            menu.add(Menu.NONE, R.id.action_highlight, 0, R.string.highlight)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            if (item.itemId != R.id.action_highlight) return false
            val start = minOf(textView.selectionStart, textView.selectionEnd)
            val end = maxOf(textView.selectionStart, textView.selectionEnd)
            if (start in 0 until end) {
                val selected = textView.text.subSequence(start, end).toString()
                lifecycleScope.launch { ToggleHighlight(viewModel, start, end, link, selected).execute() }
            }
            mode.finish()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {}
    }

    /** Shows the audio's length and progress as soon as the attached player has loaded it. */
    @JvmField
    val playerListener: com.google.android.exoplayer2.Player.Listener =
        object : com.google.android.exoplayer2.Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == com.google.android.exoplayer2.Player.STATE_READY) {
                    updatePlayerDuration()
                }
            }
        }

    /** Applies the podcast playback settings (skipping silences) to the player now attached. */
    fun bindPreferences() {
        val player = findViewById<com.google.android.exoplayer2.ui.PlayerControlView>(R.id.pcSavedAudioPlayer)?.player
        if (player is com.google.android.exoplayer2.ExoPlayer) {
            player.skipSilenceEnabled = preferences.getBoolean("podcast_skip_silence", false)
        }
    }

    /**
     * The audio's play button (its ClickDispatcher, with the saved article): plays the article's audio. The
     * attached player plays as it is when it is the published one; any other (a new one when none is attached, or
     * the one ConsumerDispatcher case 18 attaches while another media is published) is published for the saved
     * audio first, as the preview's play does: the media service shows it and stores it, the media published
     * before pauses, and case 18 keeps it attached.
     */
    override fun onClicked(clicked: Any) {
        val controls = findViewById<com.google.android.exoplayer2.ui.PlayerControlView>(R.id.pcSavedAudioPlayer)
        val article = clicked as entity.SavedArticle
        val media = com.dradedex.mrga.feature.main.PlayableMedia(article.link, article.audioFilePath!!,
            com.dradedex.mrga.feature.main.PlayableMediaType.SAVED, article.title ?: "", article.feedTitle ?: article.siteName,
            com.dradedex.mrga.feature.main.PlayableMediaSource.AUDIO, article.imageUrl)
        val player = controls.player
            ?: viewModel.playerFactory.createPlayer(media.link, media.url, article.audioPosition.toLong(), media.type)
        if (player !== app.playback.PlaybackStore.current()?.player) {
            app.playback.PlaybackStore.publish(app.ui.PlayMediaEvent(player, media))
        }
        viewModel.player = player
        player.play()
    }

    /** Shows the player's controls with the audio's length and position, kept on screen while it plays. */
    fun updatePlayerDuration() {
        val controls = findViewById<com.google.android.exoplayer2.ui.PlayerControlView>(R.id.pcSavedAudioPlayer) ?: return
        controls.visibility = if (controls.player == null) android.view.View.GONE else android.view.View.VISIBLE
        controls.showTimeoutMs = 0
        controls.show()
    }
}
