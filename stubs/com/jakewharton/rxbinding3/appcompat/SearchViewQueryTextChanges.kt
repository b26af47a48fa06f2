// Stand-in for RxBinding 3's SearchView.queryTextChanges() (com.jakewharton.rxbinding3.appcompat.RxSearchView, not
// served here): the search view's query text as an RxJava 2 stream, first the current text, then each change.
package com.jakewharton.rxbinding3.appcompat

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable

fun SearchView.queryTextChanges(): Observable<CharSequence> = Observable.create { emitter ->
    emitter.onNext(query)
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            if (emitter.isDisposed) return false
            emitter.onNext(newText)
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean = false
    })
    emitter.setCancellable { setOnQueryTextListener(null) }
}
