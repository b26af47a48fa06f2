package app.saved.list

import android.content.SharedPreferences
import app.itemprefs.SavedItemViewPrefs
import io.reactivex.rxjava3.disposables.CompositeDisposable
import disposables.CompositeDisposable as AdapterDisposables

/**
 * A saved-articles list as the search tab names its options: [viewMode] is the row layout ("list" or
 * "grid"); the rows' tag action shows only where the list may change the saved articles
 * ([enableRemovingSaved]); [selectedFilter] marks the selected rows (null: none).
 */
fun SavedArticlesAdapter(
    viewMode: CharSequence,
    settings: SavedItemViewPrefs,
    disposables: CompositeDisposable,
    enableRemovingSaved: Boolean,
    prefs: SharedPreferences,
    selectedFilter: ((String) -> Boolean)?,
): SavedArticlesAdapter =
    SavedArticlesAdapter.create(
        viewMode.toString(), settings,
        // the adapter's own group, disposed with the caller's
        AdapterDisposables(0).also { disposables.add(it) },
        enableRemovingSaved, prefs, selectedFilter
    )
