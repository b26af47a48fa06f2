package app.search.handlers

import com.f2prateek.rx.preferences3.Preference

/** Whether [domain] is one of the sites the user opens outside the app (the stored set of external domains). */
operator fun Preference<Set<String>>.contains(domain: String?): Boolean = get().contains(domain)

/**
 * Marks the result row at [index] as being saved (or no longer), and redraws it: the row's save button
 * shows the saving state of its article.
 */
fun SearchArticlesAdapter.setPendingSave(index: Int, isPending: Boolean) {
    val row = currentList.getOrNull(index) as? ArticleItem ?: return
    if (row.articleView == null) return
    row.article.isSaving = isPending
    notifyItemChanged(index)
}
