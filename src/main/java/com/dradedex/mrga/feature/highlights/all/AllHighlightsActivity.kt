/*
 * Lists highlights and acts on taps. onCreate sets the layout and adapter, feeds the view model's
 * highlights stream into the adapter, and sends adapter events through onEventClicked. Only then
 * does it ask the view model to load highlights for the optional "link" extra. Taps delete a
 * highlight through the view model, copy or share its text, or open SavedArticleReaderActivity at
 * the article or at the highlight.
 */
package com.dradedex.mrga.feature.highlights.all

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.getSystemService
import databinding.ActivityAllHighlightsBinding
import highlights.AllHighlightAdapter
import highlights.AllHighlightEvent
import android.content.Intent
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity
import highlights.HighlightsActivity
import app.ui2.NavigationClickListener
import util.readSavedArticleSettings
import java.util.concurrent.TimeUnit

class AllHighlightsActivity : HighlightsActivity() {

    val rxPrefs get() = rxPreferences

    private val viewModel by viewModels<AllHighlightsViewModel>()

    private val binding by lazy {
        ActivityAllHighlightsBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        // Reader settings are read once, when the adapter is first used in onCreate.
        AllHighlightAdapter(rxPrefs.readSavedArticleSettings())
    }

    private val clipboardManager by lazy {
        // The lookup is deferred until the first Copy tap.
        getSystemService<ClipboardManager>() as ClipboardManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        binding.rvAllHighlights.adapter = adapter

        sf.a_2.g(
            disposables,
            viewModel.highlights.subscribe(::onHighlightsChanged)
        )

        // Only the first event in each 400 ms window passes, so a double tap deletes, shares or
        // opens once; handling then runs on the main thread, where the clipboard and startActivity
        // are used.
        sf.a_2.g(
            disposables,
            adapter.events
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onEventClicked)
        )

        // When the intent has no "link" extra, null is passed on.
        viewModel.getHighlights(intent.getStringExtra("link"))
    }

    private fun onEventClicked(it: AllHighlightEvent) {
        // Copy puts the text on the clipboard with an empty label; Share wraps an ACTION_SEND
        // plain-text intent in a chooser with no title.
        when (it) {
            is AllHighlightEvent.HighlightItemEvent.Delete -> viewModel.delete(listOf(it.highlightId))
            is AllHighlightEvent.HighlightItemEvent.Copy -> clipboardManager.setPrimaryClip(ClipData.newPlainText("", it.highlightText))
            // a passage opens the reader scrolled to it; a title row opens the article
            is AllHighlightEvent.HighlightItemEvent.ItemClick -> startActivity(
                SavedArticleReaderActivity.createIntent(this, it.highlightText.link, it.highlightText.id),
            )
            is AllHighlightEvent.HighlightTitleClick -> startActivity(SavedArticleReaderActivity.createIntent(this, it.link, -1))
            is AllHighlightEvent.HighlightItemEvent.Share -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it.highlightText.text),
                    null,
                ),
            )
        }
    }

    /** Keeps [subscription] until the screen goes. */
    private fun plusAssign(target: io.reactivex.rxjava3.disposables.CompositeDisposable, subscription: io.reactivex.rxjava3.disposables.Disposable) {
        target.add(subscription)
    }

    private fun onHighlightsChanged(it: List<AllHighlightsResult>) {
        adapter.submitList(it)
    }
}
