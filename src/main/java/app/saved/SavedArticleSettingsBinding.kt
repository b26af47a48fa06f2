package app.saved

import app.saved.list.SavedArticlesAdapter
import com.f2prateek.rx.preferences3.RxSharedPreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Redraws saved-article lists when one of their settings changes (row layout, action buttons, image shape,
 * text scale): each adapter gets the settings read anew.
 */
fun bindSavedArticleSettings(
    rxPreferences: RxSharedPreferences,
    disposables: CompositeDisposable,
    firstAdapter: SavedArticlesAdapter,
    secondAdapter: SavedArticlesAdapter?,
) {
    val changes = Observable.merge(
        listOf(
            rxPreferences.getString("saved_article_view_type", "").asObservable(),
            rxPreferences.getBoolean("saved_article_show_actions", true).asObservable(),
            rxPreferences.getString("saved_article_view_image_type", "").asObservable(),
            rxPreferences.getString("saved_article_view_font_size", "1").asObservable(),
        )
    )
    disposables.add(
        changes.skip(4).subscribe {
            val settings = rxPreferences.readSavedArticleSettings()
            firstAdapter.updateSettings(settings)
            secondAdapter?.updateSettings(settings)
        }
    )
}
