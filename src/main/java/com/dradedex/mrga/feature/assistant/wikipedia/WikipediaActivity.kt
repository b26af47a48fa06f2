/*
 * Builds Wikipedia feed URLs from user input and passes them to other parts of the app. onCreate
 * fills a TabLayout from WikipediaTab, and a tab listener shows one of four sections and moves
 * keyboard focus to match. The article and user sections each have a debounced text stream that
 * turns the typed name into a URL, and a throttled button stream that dispatches that URL. The
 * special section has five buttons, each tied to its own WikipediaFeedConsumer index. Every
 * subscription is added to the inherited disposables, and openCreateFeed and onActivityResult
 * share request code 108.
 */
package com.dradedex.mrga.feature.assistant.wikipedia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity
import com.dradedex.plenary.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import ui.setLinkHtml
import app.ui2.NavigationClickListener
import app.assistant.ConsumerDispatcher
import app.pinterest.AssistUrlConsumer
import app.wikipedia.inject.HiltWikipediaActivity
import app.wikipedia.inject.WikipediaFeedConsumer
import app.dispatch.QueryFilter as UrlMapper
import links.LinkManagerFactory
import java.util.concurrent.TimeUnit

class WikipediaActivity : HiltWikipediaActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * This is lateinit, so reading it before it is assigned throws. In this class it is read only
     * when the watchlist link is activated, which happens after onCreate.
     */
    lateinit var linkManagerFactory: LinkManagerFactory

    /**
     * Starts CreateFeedActivity with the URL under the "url" extra. Request code 108 must match
     * the check in onActivityResult, or the result falls through to super.
     */
    fun openCreateFeed(url: String) {
        val intent = Intent(this, CreateFeedActivity::class.java)
        intent.putExtra("url", url)
        startActivityForResult(intent, 108)
    }

    /**
     * Wires one search section. Text edits become a URL that is handed to AssistUrlConsumer, and
     * FAB clicks go to ConsumerDispatcher, which gets the same urlView. Both callers pass a format
     * with one %s for the typed name.
     */
    fun bindSearchField(
        textField: TextInputEditText,
        fab: FloatingActionButton,
        urlView: TextView,
        format: String,
    ) {
        // skipInitialValue drops the text already present at subscription, so only edits produce
        // output. debounce holds each value until 250 ms pass with no newer one: typing three
        // characters 100 ms apart emits once, 250 ms after the last. debounce delivers on a
        // background scheduler, so observeOn returns to the main thread before the consumer
        // touches views.
        disposables += textField.textChanges()
            .skipInitialValue()
            .map(UrlMapper(format, 2))
            .debounce(250, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                AssistUrlConsumer(fab, urlView, 1)
            )

        // throttleFirst passes a click and drops any others within 400 ms of it. For example,
        // clicks at 0, 150 and 450 ms let through the ones at 0 and 450.
        disposables += fab.clicks()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerDispatcher(this, urlView)
            )
    }

    /**
     * When the request-108 screen returns OK, this activity sets its own result to OK so its
     * caller also sees success, then calls reloadFeed. Any other request or result goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            reloadFeed()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wikipedia)

        // The lambda receives a value from setLinkHtml when the link is activated and passes it,
        // with this activity, to linkManagerFactory. The Intent returned by y("") is then started.
        setLinkHtml(
            findViewById(R.id.tvWatchlist),
            """<p>To create RSS feed of your watchlist, follow the steps given in this section <a href="https://en.wikipedia.org/wiki/Wikipedia:Syndication#Watchlist_feed_with_token">Watchlist feed with token</a> </p>
                """,
            this, disposables, lifecycleScope
        ) {
            startActivity(
                linkManagerFactory.createFragment(
                    this,
                    it
                ).y("")
            )
            Unit
        }
        // Adds one tab per WikipediaTab value, in declaration order. Each value is stored as the
        // tab's tag, which the selection listener reads back.
        WikipediaTab.values().forEach {
            findViewById<TabLayout>(R.id.tabLayout).apply {
                val newTab = findViewById<TabLayout>(R.id.tabLayout)
                .newTab()
                .apply {
                    text = it.label
                    tag = it
                }
                addTab(newTab)
            }
        }
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(NavigationClickListener(this))
        
        
        // The listener is registered only after all tabs are added. So the selection TabLayout
        // makes while adding the first tab never reaches it, and the end of onCreate sets focus
        // directly instead.
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // The trailing let makes the when an expression, so the compiler requires a branch for
            // every option. The text sections focus their field and show the keyboard. The other
            // two sections hide the keyboard, borrowing any view in the window for its token.
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab carries its option as tag; show the matching section only.
                when (tab.tag as WikipediatOptions) {
                    WikipediatOptions.ARTICLE -> {
                        findViewById<FrameLayout>(R.id.clArticle).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.clUser).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clSpecial).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clWatchlist).visibility = View.GONE
                        findViewById<TextInputEditText>(R.id.tieArticleName).requestFocus()
                        showInputFor(findViewById<TextInputEditText?>(R.id.tieArticleName))
                        
                    }

                    WikipediatOptions.USER -> {
                        findViewById<FrameLayout>(R.id.clArticle).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clUser).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.clSpecial).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clWatchlist).visibility = View.GONE
                        findViewById<TextInputEditText>(R.id.tieUserUserName).requestFocus()
                        showInputFor(findViewById<TextInputEditText?>(R.id.tieUserUserName))
                    }

                    WikipediatOptions.SPECIAL -> {
                        findViewById<FrameLayout>(R.id.clArticle).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clUser).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clSpecial).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.clWatchlist).visibility = View.GONE
                        hideInputFor(findViewById<MaterialButton>(R.id.btnNewPages))
                    }

                    WikipediatOptions.WATCHLIST -> {
                        findViewById<FrameLayout>(R.id.clArticle).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clUser).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clSpecial).visibility = View.GONE
                        findViewById<FrameLayout>(R.id.clWatchlist).visibility = View.VISIBLE
                        hideInputFor(findViewById<TextView?>(R.id.tvWatchlist))
                    }

                }.let {}
            }
        }.apply {
            with(findViewById<TabLayout>(R.id.tabLayout)) {
                addOnTabSelectedListener(this@apply)
            }
        }


        // The user URL takes the typed name as the contributions user, and the article URL takes
        // it as the page title. Both are formed by the mapper from the %s format.
        bindSearchField(
            findViewById<TextInputEditText>(R.id.tieUserUserName),
            findViewById<FloatingActionButton>(R.id.fabUser),
            findViewById<TextView>(R.id.tvUserUrl),
            "https://en.wikipedia.org/w/api.php?action=feedcontributions&user=%s"
        )
        bindSearchField(
            findViewById<TextInputEditText>(R.id.tieArticleName),
            findViewById<FloatingActionButton>(R.id.fabArticle),
            findViewById<TextView>(R.id.tvArticleUrl),
            "https://en.wikipedia.org/w/index.php?title=%s&action=history&feed=rss"
        )

        // Each special-feed button gets its own WikipediaFeedConsumer index, from 0 to 4. Each
        // uses the same 400 ms throttle as the FABs, so rapid taps open at most one feed per
        // window.
        disposables += findViewById<MaterialButton>(R.id.btnNewPages).clicks().throttleFirst(
            400,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            WikipediaFeedConsumer(this, 0)
        )

        disposables += findViewById<MaterialButton>(R.id.btnRecentChanges).clicks().throttleFirst(
            400,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            WikipediaFeedConsumer(this, 1)
        )

        disposables += findViewById<MaterialButton>(R.id.btnOnThisDay).clicks().throttleFirst(
            400,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            WikipediaFeedConsumer(this, 2)
        )

        disposables += findViewById<MaterialButton>(R.id.btnFeatured).clicks().throttleFirst(
            400,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            WikipediaFeedConsumer(this, 3)
        )

        disposables += findViewById<MaterialButton>(R.id.btnPictureOfTheDay).clicks().throttleFirst(
            400,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            WikipediaFeedConsumer(this, 4)
        )

        // Focuses the article field at start, because the tab listener did not run for the initial
        // selection.
        findViewById<TextInputEditText>(R.id.tieArticleName).requestFocus()
        showInputFor(findViewById<TextInputEditText>(R.id.tieArticleName))

    }

    // Keyboard handling is best effort; any failure is ignored.
    private fun showInputFor(view: View?) {
        try {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

            // With no view, toggleSoftInput flips the keyboard's visibility instead of targeting a
            // field. If the keyboard is already shown, this call hides it.
            when(view) {
                null -> {
                    manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                }

                else -> {
                    // showSoftInput acts only on a view that has focus, which is why callers call
                    // requestFocus first.
                    manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        } catch (e: Exception) {
        }

    }

    // Keyboard handling is best effort; any failure is ignored.
    private fun hideInputFor(view: View?) {
        try {
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

            // With no view, toggleSoftInput is used as a fallback that flips visibility. It can
            // therefore show the keyboard if it was hidden.
            when(view) {
                null -> {
                    manager.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT)
                }

                else -> {
                    // hideSoftInputFromWindow needs only the window token, so any view attached to
                    // this window works. A detached view has a null token.
                    manager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        } catch (e: Exception) {
        }

    }
    
}
