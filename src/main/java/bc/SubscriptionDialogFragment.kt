package bc

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import app.background.BackgroundWorker
import app.opml.InvalidOpmlException
import app.opml.OpmlImportData
import app.ui.EventBus
import app.ui.ResultEvent
import app.ui.sheet.BottomSheetFragment
import app.ui2.ChangeObserver
import com.dradedex.mrga.feature.newfeed.opml.OpmlImportActivity
import com.dradedex.plenary.R
import com.google.android.material.snackbar.Snackbar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The "add subscriptions" sheet: the ways to add feeds, one row each. A tap emits the row's
 * [Item] ordinal, which [ChangeObserver] turns into the matching screen; an OPML file picked
 * here is read and handed to the OPML import screen.
 */
open class SubscriptionDialogFragment : BottomSheetFragment() {

    enum class Item(val title: Int) {
        NEW_FEED(R.string.add_feed),
        IMPORT_OPML(R.string.add_feed_import_opml),
        RECOMMENDATIONS(R.string.recommended_feeds),
        RSS_ASSISTANT(R.string.subscription_rss_assistant),
        LOCAL_NEWS(R.string.subscription_local_news),
        SEARCH_FEEDS(R.string.add_feed_search),
    }

    /** Injected (AppComponentImpl.injectRecommendationFragment); the default preferences otherwise. */
    @JvmField
    var preferences: SharedPreferences? = null

    val prefs: SharedPreferences
        get() = preferences ?: PreferenceManager.getDefaultSharedPreferences(requireContext()).also { preferences = it }

    private val itemClicks = PublishSubject.create<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        Item.values().forEach { item ->
            list.addView(
                TextView(context).apply {
                    setText(item.title)
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { itemClicks.onNext(item.ordinal) }
                },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(itemClicks.subscribe(ChangeObserver(this)))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("MagicNumber")
        if (requestCode == 100 && resultCode == RESULT_OK) {
            val uri = data?.data ?: return
            val activity = requireActivity()
            disposables.add(
                Single.fromCallable(BackgroundWorker(activity.contentResolver, uri))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { data ->
                            EventBus.post(ResultEvent(data as OpmlImportData))
                            activity.startActivity(OpmlImportActivity.newIntent(activity))
                            dismissAllowingStateLoss()
                        },
                        { error ->
                            // As the feed list does: an invalid OPML file says why, any other failure "Invalid file".
                            val message = (error as? InvalidOpmlException)?.message ?: "Invalid file"
                            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
                        },
                    )
            )
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
