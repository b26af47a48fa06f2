/*
 * Applies the search screen's live data to the activity's views, with `kind` fixed at
 * construction. Kind 0 takes a Boolean loaded flag. When the flag is true, it swaps the progress
 * bar for the feeds layout and focuses the search field. Any other kind takes the list of results
 * and hands it to the adapter.
 */
package app.search.state

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.github.ybq.android.spinkit.SpinKitView
import com.dradedex.mrga.feature.searchfeeds.SearchFeedsActivity
import com.dradedex.plenary.R
import app.ui.finishIfInvalidKeyStore

/**
 * Observes the search screen's live data; [kind] 0 takes the loaded state, any other the result list.
 */
class SearchFeedsObserver(val activity: SearchFeedsActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // A false value changes nothing, so the spinner stays until a true value arrives.
                if (t as Boolean) {
                    activity.finishIfInvalidKeyStore()
                    activity.findViewById<SpinKitView>(R.id.progressBar).visibility = View.GONE
                    activity.findViewById<ConstraintLayout>(R.id.clFeeds).visibility = View.VISIBLE
                    activity.findViewById<SearchView>(R.id.svFeed).requestFocus()
                    // Any exception from the keyboard request is ignored, so the visibility and
                    // focus changes still stand.
                    try {
                        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                    } catch (e: Exception) {
                    }
                }
            }
            else -> {
                // The unchecked cast does not check element types; the adapter receives the list
                // as it is.
                @Suppress("UNCHECKED_CAST")
                activity.adapter.submitList(t as List<Nothing>)
            }
        }
    }
}
