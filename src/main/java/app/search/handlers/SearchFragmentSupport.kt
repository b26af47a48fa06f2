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

/**
 * The result rows' actions as the search tab handles them: a tap on a row or its image opens the article, the
 * save action saves it (or removes it from saved). The row's article carries its position among the article rows.
 */
val SearchArticlesAdapter.clicks: io.reactivex.Observable<app.articles.ArticleView.Click>
    get() = io.reactivex.Observable.create { emitter ->
        val subscription = clickSubject.subscribe { action ->
            val click = when (action) {
                is app.feed.holder.FeedAction.OpenArticle -> rowClick(action.article)
                is app.feed.holder.FeedAction.ImageClick -> rowClick(action.article)
                is app.feed.holder.FeedAction.Save -> app.articles.ArticleView.ClickSave(
                    getArticleAt(action.position), action.showOptions, action.saved, false
                )
                else -> null
            }
            if (click != null) emitter.onNext(click)
        }
        emitter.setCancellable { subscription.dispose() }
    }

private fun SearchArticlesAdapter.rowClick(article: app.articles.ArticleView): app.articles.ArticleView.Click {
    article.rank = mArticlesData.indexOfFirst { it.link == article.link }
    return app.articles.ArticleView.ClickListRow(article)
}

/**
 * The saved-articles results' actions as the search tab handles them: a tap opens the saved article, the tag
 * action tags it. The article is given as the article lists show it, with its position in the list.
 */
val app.saved.list.SavedArticlesAdapter.clicks: io.reactivex.Observable<app.articles.ArticleView.Click>
    get() = io.reactivex.Observable.create { emitter ->
        val subscription = clickRelay.subscribe { event ->
            val click = when (event) {
                is app.saved.list.UiEvent.ItemClick -> currentList.getOrNull(event.position)?.let { saved ->
                    app.articles.ArticleView.ClickListRow(saved.toArticleView().also { it.rank = event.position })
                }
                is app.saved.list.UiEvent.Tag -> app.articles.ArticleView.ClickTag(event.article.toArticleView())
                else -> null
            }
            if (click != null) emitter.onNext(click)
        }
        emitter.setCancellable { subscription.dispose() }
    }

/** A saved article as the article lists show it (saved articles keep no feed). */
private fun entity.SavedArticle.toArticleView(): app.articles.ArticleView = app.articles.ArticleView(
    title ?: "", content, description, createdAt, null, imageUrl, imageUrl, url, false, author, null, selected,
    read, favorite, true, 0L, siteName ?: "", siteName ?: "", null, null, null, true, 0, 0, audioUrl,
    playedMediaPosition, totalDuration,
)

/**
 * The save options sheet of a search result named by its article's id (its link): the sheet hands back the
 * result's position, which the search tab's save takes.
 */
fun saveoptions.SaveArticleOptionsFragment.Companion.newInstance(
    listener: SearchFragment,
    articleId: String?,
    title: String?,
    feedId: Long,
): saveoptions.SaveArticleOptionsFragment =
    newInstance(listener, listener.searchViewModel.resultPosition(articleId), title, feedId)
