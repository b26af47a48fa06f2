/*
 * Shows events and popular sites in one grid, using AssistantListViewModel's LiveData and
 * AssistantAdapter. The span lookup reads the same LiveData the adapter is given, so each
 * position's size matches the item shown there. Clicks go to AssistantListConsumer, and the
 * adapter's premium flag follows the stored pref_has_pro value. When request 107 returns OK, the
 * activity passes OK on to its own caller and rebuilds itself with a new view model.
 */
package com.dradedex.mrga.feature.assistant.list

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.assistant.AssistantAdapter
import app.assistant.AssistantBaseActivity
import app.assistant.AssistantListConsumer
import app.assistant.EventItem
import app.assistant.HeaderItem
import app.assistant.PopularSiteItem
import app.ui.finishIfInvalidKeyStore
import com.dradedex.mrga.feature.view.GridRecyclerView
import com.dradedex.plenary.R
import com.f2prateek.rx.preferences3.RxSharedPreferences as RxPreferences
import javax.inject.Inject

/**
 * Where the user can pick events or popular sites.
 */
class AssistantListActivity : AssistantBaseActivity() {

    companion object {

        const val defaultValue = 0
    }

    @Inject lateinit var rxPreferences: RxPreferences

    private val viewModel: AssistantListViewModel by viewModels()

    lateinit var adapter: AssistantAdapter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 107 with RESULT_OK is handled here; every other result goes to the base
        // class.
        if (requestCode == 107 && resultCode == android.app.Activity.RESULT_OK) {
            this.setResult(android.app.Activity.RESULT_OK)
            reloadList()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assistant_list)

        adapter = AssistantAdapter(
                disposables,
                isPremium()
        )

        findViewById<GridRecyclerView>(R.id.rvPopularSites).adapter = adapter

        val prefHasPro = rxPreferences.getBoolean("pref_has_pro", false)

        // The observable emits the stored value and then each change, so the premium flag follows
        // later toggles without a restart.
        disposables.add(
                prefHasPro
                        .asObservable()
                        .subscribe(
                                {
                                    adapter.isPremium = it
                                }
                        )
        )

        val listLayoutManager = findViewById<GridRecyclerView>(R.id.rvPopularSites).layoutManager as GridLayoutManager
        listLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val events = viewModel.events.value

                // A list not yet loaded, or a position outside it, falls back to one span; for
                // example, position 5 of a 5-item list gets 1.
                if (events == null || position < 0 || position > events.size - 1) {
                    return 1
                }

                // Headers take the whole row, whatever spanCount the layout sets; events and the
                // Google News site take two spans.
                return when (val item = events[position]) {
                    is HeaderItem -> listLayoutManager.spanCount
                    is PopularSiteItem -> {
                        when (item.site) {
                            FeedSource.GOOGLE_NEWS -> 2
                            else -> 1
                        }
                    }
                    is EventItem -> 2
                }
            }
        }

        disposables.add(
                adapter.clicks.subscribe(
                        AssistantListConsumer(this, 1)
                )
        )

        viewModel.events.observe(
                this@AssistantListActivity,
                Observer {
                    adapter.submitList(it)
                }
        )
    }

    /** The preferences the assistants read (the saved Google News language and region). */
    fun getAssistantOptions(): android.content.SharedPreferences = prefs

    /** Loads the list again (after an assistant added a feed): a new view model reads the events anew. */
    private fun reloadList() {
        // Clearing the store first makes recreate build a new view model, whose init reads the
        // preferences again; otherwise the cached list would survive.
        viewModelStore.clear()
        recreate()
    }

    override fun onStart() {
        super.onStart()

        // The check runs on each start, not only on creation, so it runs again whenever the user
        // comes back to the activity.
        finishIfInvalidKeyStore(this)
    }
}
