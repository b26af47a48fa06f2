/*
 * Routes each value from one of the search screen's streams to the activity, with `kind` fixed at
 * construction deciding how the value is cast and handled. Kind 0 takes a Boolean premium flag for
 * the adapter, 1 a URL string to open in another app, 2 a `FeedEvent` that opens a screen or
 * updates the view model, and any other kind a query text event. Every branch works on state owned
 * by `activity`: its adapter, view model, views and intents.
 */
package app.search.state

import af.Consumer
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.SearchView
import com.dradedex.mrga.feature.assistant.list.Site
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity
import com.dradedex.plenary.R
import ui.search.SearchViewQueryTextEvent
import feature.assistant.launch.AssistantIntents

/**
 * Handles the values of the search screen's streams; [kind] selects which stream this instance serves.
 */
class SearchFeedsConsumer(val activity: SearchFeedsActivity, val kind: Int) :
    Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            // Each cast must match the stream the instance was built for, or `accept` throws
            // `ClassCastException`.
            0 -> updatePremiumState(value as Boolean)
            1 -> openUrl(value as String)
            2 -> handleEvent(value as FeedEvent)
            else -> updateQueryCharCount(value as SearchViewQueryTextEvent)
        }
    }

    private fun updatePremiumState(isPremium: Boolean) {
        val adapter = activity.adapter
        // The adapter keeps the flag itself, and the full refresh lets every visible row rebind
        // with it.
        adapter.isPremium = isPremium
        adapter.notifyDataSetChanged()
    }

    /** Opens the url through a chooser that leaves this app out. */
    private fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val resolveInfos = activity.packageManager.queryIntentActivities(browserIntent, 0)
        // Removes this app's own package from the handlers, so the chooser only offers other apps.
        val otherApps = resolveInfos.filter {
            !it.activityInfo.packageName.equals(activity.packageName, ignoreCase = true)
        }.toMutableList()
        val chooser: Intent
        if (otherApps.isNotEmpty()) {
            // Builds one explicit intent per remaining app, pinned to its package and activity
            // class.
            val targetIntents = otherApps.map { info ->
                val targetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                targetIntent.setPackage(info.activityInfo.packageName)
                val activityInfo = info.activityInfo
                targetIntent.setClassName(activityInfo.packageName, activityInfo.name)
                targetIntent
            }.toMutableList()
            // The last intent becomes the chooser's main target and is removed from the list, so
            // it is not offered twice. For example, with apps A, B and C, C is the target and A
            // and B become the initial intents.
            chooser = Intent.createChooser(
                targetIntents.removeAt(targetIntents.size - 1),
                activity.getString(R.string.open_url_in, url)
            )
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toTypedArray())
        } else {
            // If no other app handles the URL, the chooser falls back to the unfiltered view
            // intent.
            chooser = Intent.createChooser(browserIntent, activity.getString(R.string.open_url_in, url))
        }
        try {
            activity.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            // If the built chooser cannot start, a plain chooser over the original intent is tried
            // instead.
            activity.startActivity(Intent.createChooser(browserIntent, activity.getString(R.string.open_url_in, url)))
        }
    }

    private fun handleEvent(event: FeedEvent) {
        when (event) {
            is OnlineResults -> activity.openCreateFeed(event.feedItem.url)
            is ResultsFooter -> updateResults()
            is ResultsSpacer -> updateResults()
            is NewsLetterSources -> activity.openCreateFeed(event.feedItem.email)
            is RedditSources -> activity.openCreateFeed(event.feedItem.email)
            is CountrySources -> {
                // Online items open feed creation with their URL. Other items start an intent from
                // the link manager, built from the item's email.
                if (event.feedItem.isOnline()) {
                    activity.openCreateFeed(event.feedItem.url)
                } else {
                    val intent = activity.linkManagerFactory.createFragment(activity, event.feedItem.email).withUrl("")
                    activity.startActivity(intent)
                }
            }
            is DefaultFeeds -> activity.viewModel.updateFeed(event)
            is AssistantResult -> launchAssistant(event.popularSite)
            else -> return
        }
    }

    private fun launchAssistant(popularSite: Site) {
        // A site from Google needs premium. Without it, the premium screen opens at the assistant
        // options page, and the return skips the assistant launch.
        if (popularSite.isFromGoogle() && !activity.hasPremium()) {
            val intent = Intent(activity, PremiumActivity::class.java)
            intent.putExtra(
                "init_index",
                PremiumFeature.AssistantOptions.ordinal
            )
            activity.startActivity(intent)
            return
        }
        activity.startActivity(AssistantIntents.createIntent(popularSite, activity, activity.assistantConfig()))
    }

    private fun updateResults() {
        val searchView = activity.findViewById<SearchView>(R.id.svFeed)
        // Re-runs the search with the search view's current text, trimmed.
        activity.viewModel.search(searchView.query.trim())
    }

    private fun updateQueryCharCount(event: SearchViewQueryTextEvent) {
        // Trimming keeps leading and trailing spaces out of the query held by the view model.
        val queryText = event.queryText.trim()
        val isSubmitted = event.isSubmitted
        activity.viewModel.updateQueryText(queryText, isSubmitted)
    }
}
