package com.dradedex.mrga.feature.feed.articles

import kotlinx.coroutines.CoroutineScope
import model.ArticleItem

/** Removes these articles of the list from saved (the view model's "unsave the selection"). */
fun ArticleLinkCollector(viewModel: ArticlesViewModel, articles: List<ArticleItem>): suspend (CoroutineScope) -> Unit =
    { viewModel.downloader.removeFromDownload(articles.map { it.id }) }
