/*
 * Pages all articles from the view model, dropping consecutive equal PagingData emissions before
 * ArticleStateMapFlowOne maps them on the IO dispatcher. Collection waits on ArticlesRefreshDelay
 * before the first page, runs AllArticlesFlowCollector2 on each emission and caches pages in the
 * view model's scope.
 */
package app.articles

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.ui.applyDefaultLayoutAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Collects the paged list of all articles into the fragment's adapter.
 */
class ArticlesFragmentCollector3(
    private val fragment: ArticlesFragment,
) : ArticlesFragmentCollector {

    override suspend fun invoke() {
        val viewModel = fragment.viewModel

        // Pages hold 30 items with placeholders off, so the adapter counts only loaded rows.
        val articleViews = Pager(PagingConfig(pageSize = 30, enablePlaceholders = false)) {
            AllArticlesProvider(viewModel)()
        }.flow
            .distinctUntilChanged()
            .let(::ArticleStateMapFlowOne)(viewModel)
            .flowOn(Dispatchers.IO)
            .onStart { ArticlesRefreshDelay()() }
            .onEach { AllArticlesFlowCollector2(viewModel)() }
            .cachedIn(viewModel.viewModelScope)

        articleViews.collectLatest { data: PagingData<ArticleView> ->
            fragment.activeAdapter.submitData(data)
            // An empty snapshot after submitting replays the default layout animation with the
            // fragment's preferences.
            if (fragment.activeAdapter.snapshot().isEmpty()) {
                fragment.binding.rvArticles.applyDefaultLayoutAnimation(fragment.prefs)
            }
        }
    }
}
