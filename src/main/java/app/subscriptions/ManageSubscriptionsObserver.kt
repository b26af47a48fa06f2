/*
 * Routes manage-subscriptions events by kind: feed row events, the add-feed action, an OPML export
 * result and search text. Every branch runs inside activity.run. Branches that do their own work
 * return from accept. The two branches that only build an Intent let it fall out of run into the
 * trailing let, which starts it.
 */
package app.subscriptions

import android.content.Intent
import android.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.dradedex.mrga.feature.editfeed.EditFeedActivity
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity
import com.dradedex.plenary.R as PlenaryR
import io.reactivex.rxjava3.functions.Consumer
import app.addfeed.AddFeedBottomSheet
import app.subscriptions.FeedAdapter.FeedEvent
import app.subscriptions.FeedAdapter.FeedEvent.CheckEvent
import app.subscriptions.FeedAdapter.FeedEvent.EditEvent
import app.subscriptions.FeedAdapter.FeedEvent.ViewEvent
import app.ui.finishIfInvalidKeyStore as checkKeyStore

// kind selects which of the screen's event streams this consumer handles
class ManageSubscriptionsObserver(
    val activity: ManageSubscriptionsActivity,
    val kind: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        activity.run {
            when(kind) {
                0 -> {
                    // Kind 0 expects a FeedEvent, and any other value type throws
                    // ClassCastException here. Edit and View both pass the feed id under FEED_ID,
                    // but only Edit is started for a result.
                    when (val item = value as FeedEvent) {
                        is EditEvent -> {
                            val id = item.feed.id
                            val editFeedIntent = Intent(this, EditFeedActivity::class.java)
                            editFeedIntent.putExtra("FEED_ID", id)
                            // its RESULT_OK after a save or a delete reloads the list (MANAGE_REQUEST)
                            startActivityForResult(editFeedIntent, ManageSubscriptionsActivity.MANAGE_REQUEST)
                            return
                        }
                        is ViewEvent -> {
                            val id = item.feed.id
                            val singleFeedIntent = Intent(this, SingleFeedActivity::class.java)
                            singleFeedIntent.putExtra("FEED_ID", id)
                            // This Intent becomes the when's value and so run's result; the let
                            // below starts it.
                            singleFeedIntent
                        }
                        is CheckEvent -> {
                            // checkKeyStore runs before updateFeed, and the return skips the let
                            // because nothing needs starting.
                            checkKeyStore()
                            viewModel.updateFeed(
                                feed = item.feed,
                                category = item.category
                            )
                            return
                        }
                        else -> return
                    }
                }
                1 -> {
                    when {
                        // The incoming value is unused here. A non-premium user with 100 feeds
                        // gets the premium screen opened at the Feeds feature index. A user with
                        // 99 feeds, or any premium user, gets the add-feed sheet instead.
                        feedCount >= 100 && !isPremium() -> {
                            val premiumFeature = PremiumFeature.Feeds
                            val intent = Intent(this, PremiumActivity::class.java)
                            intent.putExtra("init_index", premiumFeature.ordinal)
                            intent
                        }
                        else -> {
                            val addFeedBottomSheet = AddFeedBottomSheet()
                            addFeedBottomSheet.show(
                                supportFragmentManager,
                                addFeedBottomSheet::class.java.name
                            )
                            return
                        }
                    }
                }
                2 -> {
                    // Kind 2 expects the exported file path as a String.
                    val filePath = value as String
                    val message = getString(PlenaryR.string.exported_opml_to_file, filePath)
                    // R is android.R here, so R.id.content is the platform content view, and the
                    // message text comes from PlenaryR. Anchoring to the FAB in binding.third
                    // shows the snackbar above it.
                    val fab = binding.third as FloatingActionButton
                    val duration = Snackbar.LENGTH_LONG
                    Snackbar
                        .make(findViewById(R.id.content), message, duration)
                        .setAnchorView(fab)
                        .show()
                    return
                }
                else -> {
                    // Any other kind is treated as search text, so "  news " reaches searchFeeds
                    // as "news". A value that is not a CharSequence throws ClassCastException.
                    viewModel.searchFeeds(query = (value as CharSequence).toString().trim())
                    return
                }
            }
        }.let { intent ->
            activity.startActivity(intent)
        }
    }
}
