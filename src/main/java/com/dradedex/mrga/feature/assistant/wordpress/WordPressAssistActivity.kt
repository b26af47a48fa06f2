/*
 * Builds WordPress feed URLs from user input, with one tab per WordPressOptions value and each tab
 * showing its own panel. A panel has a site field, an http/https switch and, for author, search
 * and category, a second field. For each panel, setupUrlField combines these inputs through
 * FeedUrlBuilder into a validity flag and a formatted URL, debounces the result and passes it to
 * AssistUrlConsumer along with that panel's button and URL label. Clicks on the button go to
 * ConsumerDispatcher. Both subscriptions are held in disposables.
 */
package com.dradedex.mrga.feature.assistant.wordpress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.assistant.ConsumerDispatcher
import app.wordpress.BaseActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.dradedex.plenary.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.plusAssign
import androidx.appcompat.widget.Toolbar
import app.ui2.NavigationClickListener
import app.pinterest.AssistUrlConsumer
import java.util.concurrent.TimeUnit

class WordPressAssistActivity : BaseActivity() {
    /**
     * Each getter calls findViewById again on every access, so none of them can be used before
     * setContentView in onCreate.
     */
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)
    private val clFeed get() = findViewById<View>(R.id.clFeed)
    private val smFeedHttp get() = findViewById<SwitchMaterial>(R.id.smFeedHttp)
    private val fabFeed get() = findViewById<FloatingActionButton>(R.id.fabFeed)
    private val tvFeedUrl get() = findViewById<TextView>(R.id.tvFeedUrl)
    private val clComments get() = findViewById<View>(R.id.clComments)
    private val smCommentsHttp get() = findViewById<SwitchMaterial>(R.id.smCommentsHttp)
    private val fabComments get() = findViewById<FloatingActionButton>(R.id.fabComments)
    private val tvCommentsUrl get() = findViewById<TextView>(R.id.tvCommentsUrl)
    private val clAuthor get() = findViewById<View>(R.id.clAuthor)
    private val smAuthorHttp get() = findViewById<SwitchMaterial>(R.id.smAuthorHttp)
    private val fabAuthor get() = findViewById<FloatingActionButton>(R.id.fabAuthor)
    private val tvAuthorUrl get() = findViewById<TextView>(R.id.tvAuthorUrl)
    private val clSearch get() = findViewById<View>(R.id.clSearch)
    private val smSearchHttp get() = findViewById<SwitchMaterial>(R.id.smSearchHttp)
    private val fabSearch get() = findViewById<FloatingActionButton>(R.id.fabSearch)
    private val tvSearchUrl get() = findViewById<TextView>(R.id.tvSearchUrl)
    private val clCategory get() = findViewById<View>(R.id.clCategory)
    private val smCategoryHttp get() = findViewById<SwitchMaterial>(R.id.smCategoryHttp)
    private val fabCategory get() = findViewById<FloatingActionButton>(R.id.fabCategory)
    private val tvCategoryUrl get() = findViewById<TextView>(R.id.tvCategoryUrl)
    /**
     * The tie* fields are the text inputs read by setupUrlField: five site fields plus the author
     * name, search term and category name fields.
     */
    private val tieFeedUrl get() = findViewById<TextInputEditText>(R.id.tieFeedUrl)
    private val tieComments get() = findViewById<TextInputEditText>(R.id.tieComments)
    private val tieAuthorUrl get() = findViewById<TextInputEditText>(R.id.tieAuthorUrl)
    private val tieSearchUrl get() = findViewById<TextInputEditText>(R.id.tieSearchUrl)
    private val tieSearchTerm get() = findViewById<TextInputEditText>(R.id.tieSearchTerm)
    private val tieCategoryUrl get() = findViewById<TextInputEditText>(R.id.tieCategoryUrl)
    private val tieAuthorName get() = findViewById<TextInputEditText>(R.id.tieAuthorName)
    private val tieCategoryName get() = findViewById<TextInputEditText>(R.id.tieCategoryName)

    companion object {
        // Passed to toggleSoftInput as its second argument when showInput is called without a
        // view.
        const val DEFAULT_MODE = 0
    }

    /**
     * A result for request code 108 with RESULT_OK is passed on to this activity's own caller as
     * RESULT_OK before redirectToHome runs; every other result goes to BaseActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            redirectToHome()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wordpress_assist)

        // Tabs are added before the selection listener below is attached, so the listener is not
        // called for the tab selected at startup. The first field is focused at the end of
        // onCreate instead.
        setupTabs()

        toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is always set to the option in setupTabs, so this cast holds for every
                // tab. Each branch shows exactly one panel, hides the other four, and focuses that
                // panel's site field with the keyboard.
                when (tab.tag as WordPressOptions) {
                    WordPressOptions.FEED -> {
                        clFeed.visibility = View.VISIBLE
                        clComments.visibility = View.GONE
                        clAuthor.visibility = View.GONE
                        clSearch.visibility = View.GONE
                        clCategory.visibility = View.GONE
                        tieFeedUrl.requestFocus()
                        showInput(tieFeedUrl)
                    }
                    WordPressOptions.COMMENTS -> {
                        clFeed.visibility = View.GONE
                        clComments.visibility = View.VISIBLE
                        clAuthor.visibility = View.GONE
                        clSearch.visibility = View.GONE
                        clCategory.visibility = View.GONE
                        tieComments.requestFocus()
                        showInput(tieComments)
                    }
                    WordPressOptions.AUTHOR -> {
                        clFeed.visibility = View.GONE
                        clComments.visibility = View.GONE
                        clAuthor.visibility = View.VISIBLE
                        clSearch.visibility = View.GONE
                        clCategory.visibility = View.GONE
                        tieAuthorUrl.requestFocus()
                        showInput(tieAuthorUrl)
                    }
                    WordPressOptions.SEARCH -> {
                        clFeed.visibility = View.GONE
                        clComments.visibility = View.GONE
                        clAuthor.visibility = View.GONE
                        clSearch.visibility = View.VISIBLE
                        clCategory.visibility = View.GONE
                        tieSearchUrl.requestFocus()
                        showInput(tieSearchUrl)
                    }
                    WordPressOptions.CATEGORY -> {
                        clFeed.visibility = View.GONE
                        clComments.visibility = View.GONE
                        clAuthor.visibility = View.GONE
                        clSearch.visibility = View.GONE
                        clCategory.visibility = View.VISIBLE
                        tieCategoryUrl.requestFocus()
                        showInput(tieCategoryUrl)
                    }
                }
            }
        })

        setupUrlField(tieFeedUrl, smFeedHttp, fabFeed, tvFeedUrl, "%s://%s/feed/")
        setupUrlField(
            tieComments,
            smCommentsHttp,
            fabComments,
            tvCommentsUrl,
            "%s://%s/comments/feed/"
        )
        setupUrlField(
            tieAuthorUrl,
            smAuthorHttp,
            fabAuthor,
            tvAuthorUrl,
            "%s://%s/author/%s/feed/",
            tieAuthorName
        )
        setupUrlField(
            tieSearchUrl,
            smSearchHttp,
            fabSearch,
            tvSearchUrl,
            "%s://%s/?s=%s&feed=rss2",
            tieSearchTerm
        )
        setupUrlField(
            tieCategoryUrl,
            smCategoryHttp,
            fabCategory,
            tvCategoryUrl,
            "%s://%s/category/%s/feed",
            tieCategoryName
        )

        tieFeedUrl.requestFocus()
        showInput(tieFeedUrl)
    }

    /**
     * Every panel gets its own URL stream and click stream. combineLatest emits only after all
     * three sources have emitted at least once. Because the site field skips its initial value,
     * nothing is built until the user types in it. The switch emits its current state right away.
     */
    fun setupUrlField(
        inputUrl: TextInputEditText,
        smHttp: SwitchMaterial,
        fabAdd: FloatingActionButton,
        tvUrl: TextView,
        format: String,
        inputAuthorOrName: TextInputEditText? = null
    ) {
        val queryChange =
            inputUrl.textChanges().skipInitialValue()
        val switchChange = smHttp.checkedChanges()
        // Without a second field, a single empty string stands in so that combineLatest still
        // emits. With one, skipping the initial value means no URL is built until that field has
        // also been edited.
        val inputChange =
            inputAuthorOrName?.textChanges()?.skipInitialValue() ?: Observable.just("")

        // The 250 ms debounce passes only the last change in a burst of typing. Debounce runs on
        // the computation scheduler, so results are moved back to the main thread before they
        // reach the views.
        disposables += Observable.combineLatest(
            queryChange,
            switchChange,
            inputChange,
            FeedUrlBuilder<CharSequence, Boolean, CharSequence, Pair<Boolean, String?>>(inputAuthorOrName, format)
        ).debounce(250L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(AssistUrlConsumer(fabAdd, tvUrl, 2))

        // throttleFirst lets the first click in each 400 ms window through and drops the rest, so
        // a double tap dispatches once. It also runs off the main thread, hence observeOn.
        disposables += fabAdd.clicks().throttleFirst(400L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConsumerDispatcher(
                    this,
                    tvUrl
                )
            )
    }

    /**
     * Adds one tab per enum value in declaration order. Each tab is tagged with its option so the
     * selection listener can map the tab back to a panel.
     */
    private fun setupTabs() {
        WordPressOptions.values().forEach { option ->
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    setText(option.title)
                    tag = option
                }
            )
        }

    }

    // Any failure while showing the keyboard is ignored.
    private fun showInput(view: View?) {
        try {
            val inputManager: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With a view, the keyboard is requested for that view. With null, the keyboard is
            // toggled instead.
            if (view != null)
                inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            else
                inputManager.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    DEFAULT_MODE
                )
        } catch (e: Exception) {
        }
    }

    /**
     * The type parameters only satisfy Function3. apply casts its inputs to CharSequence, Boolean
     * and CharSequence and casts the result to R, so it works only where R is Pair<Boolean,
     * String?>, as in setupUrlField.
     */
    private class FeedUrlBuilder<T1 : Any, T2 : Any, T3 : Any, R : Any>(
        private val text: TextInputEditText?,
        private val format: String
    ) : Function3<T1, T2, T3, R> {
        override fun apply(t1: T1, t2: T2, t3: T3): R {
            val userName = t3 as CharSequence?
            val https = t2 as Boolean
            val url = t1 as CharSequence?

            val validUrl =
                !url.isNullOrBlank() && Patterns.WEB_URL.matcher(url).matches()

            // The name is required only when the panel has a second field. Otherwise t3 is the
            // empty placeholder and is ignored.
            val validName =
                text == null || (!userName.isNullOrBlank())

            val validFields = validUrl && validName

            @Suppress("UNCHECKED_CAST")
            return Pair(
                validFields,
                validFields.takeIf { it }?.run {
                    if (https) {
                        // When a second field exists, its text fills the third placeholder.
                        // Otherwise the two-argument format is used.
                        text?.run {
                            String.format(format, "https", url, userName)
                        } ?: String.format(format, "https", url)
                    } else {
                        text?.run {
                            String.format(format, "http", url, userName)
                        } ?: String.format(format, "http", url)
                    }
                }
            ) as R

        }
    }
}
