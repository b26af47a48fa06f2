/*
 * Hosts the app's four main tabs in one container, with a bottom bar to switch among them. All
 * four fragments stay added, and only which one is visible changes. On first creation each
 * fragment is added hidden under a fixed tag, and then the tab named by the intent's
 * "SELECTED_TAB" extra is shown. After recreation the fragments are found again by those tags, and
 * the visible one becomes current. showTab is the one path for switching, used by bar taps, back
 * presses and start-up, and it keeps currentFragment pointing at the shown fragment.
 */
package com.dradedex.mrga.feature.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.playback.PlaybackStore
import app.ui.sheet.BaseActivity
import app.feed.backup.FeedFragment
import ui.profile.ProfileFragment
import app.saved.SavedFragment as SavedArticleTagsFragment
import app.search.handlers.SearchFragment
import com.dradedex.plenary.R
import javax.inject.Inject
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import me.ibrahimsn.lib.SmoothBottomBar

/**
 * Implements GeneratedComponentManager so that the Hilt fragments hosted here reach the activity's
 * component through generatedComponent.
 */
class MainActivity : BaseActivity(), BaseActivity.OnNavigationListener, GeneratedComponentManager<Any> {

    @Inject
    lateinit var preferences: SharedPreferences

    private val nav_view get() = findViewById<SmoothBottomBar>(R.id.nav_view)

    /**
     * Each tab fragment reuses the instance the fragment manager restored under its tag, and
     * creates a new one only when none exists, so recreation does not add duplicates. Tags "1" to
     * "4" must match those used in onCreate.
     */
    private val feedFragment by lazy { supportFragmentManager.findFragmentByTag("1") as? FeedFragment ?: FeedFragment() }
    private val savedArticlesFragment by lazy { supportFragmentManager.findFragmentByTag("2") as? SavedArticleTagsFragment ?: SavedArticleTagsFragment() }
    private val settingsFlowFragment by lazy { supportFragmentManager.findFragmentByTag("4") as? ProfileFragment ?: ProfileFragment() }
    private val searchFragmet by lazy { supportFragmentManager.findFragmentByTag("3") as? SearchFragment ?: SearchFragment() }

    /**
     * The fragment now shown. It is null until the first showTab or state restore, and the next
     * switch hides it.
     */
    private var currentFragment: Fragment? = null

    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The screen's component in the DI graph, which the tabs (Hilt fragments) reach through their host. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private val onNavItemSelected: (Int) -> Unit = {
        showTab(it)
    }

    companion object {
        /**
         * Stores the tab's enum name, which onCreate turns back into a Tab with Tab.valueOf.
         */
        fun createIntent(ctx: Context,
                         selectedTab: Tab): Intent = Intent(ctx, MainActivity::class.java).apply {
            putExtra("SELECTED_TAB", selectedTab.name)
        }

        /** The main screen on [tab] (the media notification's name for [createIntent]). */
        fun getIntent(ctx: Context, tab: MainTab): Intent = createIntent(ctx, tab)

        /** The main screen on [tab] (the new-article notification's name for [createIntent]). */
        fun newIntent(ctx: Context, tab: MainTab): Intent = createIntent(ctx, tab)

        /** The main screen on the tab that [action] names (a notification's content intent). */
        fun getContentIntent(ctx: Context, action: Action): Intent = createIntent(ctx, MainTab.valueOf(action.name))
    }

    /**
     * Hides the current fragment and shows the one for index, in a single committed transaction
     * with a quick fade and no pop animations. Selecting the tab already shown hides and shows the
     * same fragment, so it stays visible. An index that matches no tab leaves the transaction
     * uncommitted, and nothing changes.
     */
    private fun showTab(index: Int) {
        val ft = supportFragmentManager!!.beginTransaction()
        ft.setCustomAnimations(R.anim.fade_in_quick, R.anim.fade_out_quick, 0, 0)
        when (index) {
            Tab.Feed.index -> {
                currentFragment?.let {
                    ft.hide(currentFragment!!)
                }
                ft.show(feedFragment)
                ft.commit()
                currentFragment = feedFragment
            }
            Tab.Saved.index -> {
                currentFragment?.let {
                    ft.hide(currentFragment!!)
                }
                ft.show(savedArticlesFragment)
                ft.commit()
                currentFragment = savedArticlesFragment
            }
            Tab.Search.index -> {
                currentFragment?.let {
                    ft.hide(currentFragment!!)
                }
                ft.show(searchFragmet)
                ft.commit()
                currentFragment = searchFragmet
            }
            Tab.Profile.index -> {
                currentFragment?.let {
                    ft.hide(currentFragment!!)
                }
                ft.show(settingsFlowFragment)
                ft.commit()
                currentFragment = settingsFlowFragment
            }
        }
    }

    /**
     * Back from any other tab returns to Feed, moving both the bar highlight and the shown
     * fragment. Only back on Feed closes the activity.
     */
    override fun onBackPressed() {
        if (nav_view.activeItem != Tab.Feed.index) {
            nav_view.activeItem = Tab.Feed.index
            showTab(Tab.Feed.index)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (ActivityComponentManager(this).generatedComponent() as MainActivityInjector).inject(this)
        // The injection above runs before super.onCreate, so injected fields are set before any
        // restored fragments come back.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Applies the settings defaults only once; the library keeps its own "_has_set_default_values" flag
        PreferenceManager.setDefaultValues(this@MainActivity, R.xml.settings, false)

        // Bar selections pass the chosen item's index straight to showTab.
        nav_view.onItemSelected = onNavItemSelected

        // The last played media: the view model restores it at start and saves each media that starts playing
        val viewModel = ViewModelProvider(this, DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory))
            .get(MainViewModel::class.java)
        // each with its player's position when it is published; the media service stores it again each time it
        // stops playing
        disposables.add(PlaybackStore.observe().subscribe { viewModel.saveLastPlayedMedia(MainViewModel.playedTo(it)) })

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragments itself. Each fragment is added hidden under its tag in its own transaction, so
        // none is visible until showTab picks one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, settingsFlowFragment, "4")
                hide(settingsFlowFragment)
                commit()
            }

            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, searchFragmet, "3")
                hide(searchFragmet)
                commit()
            }

            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, savedArticlesFragment, "2")
                hide(savedArticlesFragment)
                commit()
            }


            supportFragmentManager.beginTransaction().apply {
                add(R.id.container, feedFragment, "1")
                hide(feedFragment)
                commit()
            }
        }

        if (savedInstanceState == null) {
            // A missing extra falls back to Feed. A name that is not a Tab constant makes valueOf
            // throw.
            val tab = intent.extras?.getString("SELECTED_TAB", Tab.Feed.name) ?: Tab.Feed.name
            val selectedTab = Tab.valueOf(tab)

            nav_view.activeItem = selectedTab.index
            showTab(selectedTab.index)
        } else {
            // Restore currentFragment
            val selectedTab = Tab.valueOf(savedInstanceState.getString("SELECTED_TAB", Tab.Feed.name) ?: Tab.Feed.name)
            nav_view.activeItem = selectedTab.index
            // Hidden states come back with the fragments, so the one not hidden is the tab that
            // was shown. first throws if every fragment is hidden.
            currentFragment = supportFragmentManager.fragments.first { !it.isHidden }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // activeItem is used as a position in Tab.values(), so the enum order must match the bar's
        // item order. For example, item 2 saves the name of the third constant.
        outState.putString("SELECTED_TAB", Tab.values()[nav_view.activeItem].name)
    }

}
