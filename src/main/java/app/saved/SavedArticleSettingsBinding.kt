package app.saved

import com.f2prateek.rx.preferences3.RxSharedPreferences

/**
 * Passes each change of the saved-article display settings to the list's adapters (the second may be
 * null), for as long as [disposables] lives (see [SavedArticleSettingsBinder]).
 */
fun bindSavedArticleSettings(
    rxPreferences: RxSharedPreferences,
    disposables: io.reactivex.rxjava3.disposables.CompositeDisposable,
    firstAdapter: app.saved.list.SavedArticlesAdapter,
    secondAdapter: app.saved.list.SavedArticlesAdapter?,
) = SavedArticleSettingsBinder.bind(rxPreferences, disposables, firstAdapter, secondAdapter)
