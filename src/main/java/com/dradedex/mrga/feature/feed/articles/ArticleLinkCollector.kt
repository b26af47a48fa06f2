/*
 * Run as a suspend function on a coroutine scope, it removes the given articles' links from the
 * view model's downloader.
 */
package com.dradedex.mrga.feature.feed.articles

import app.articles.ArticleView
import kotlinx.coroutines.CoroutineScope

class ArticleLinkCollector(
    private val viewModel: ArticlesViewModel,
    private val articles: List<ArticleView>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.downloader.removeFromDownload(articles.map { it.link })
    }
}
