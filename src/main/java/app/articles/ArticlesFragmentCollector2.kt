/*
 * Pages unread articles from the view model into the fragment's active adapter. Each emission is
 * mapped by ArticleStateMapFlowTwo on the IO dispatcher, triggers the unread collector and is
 * cached in the view model's scope, so pages survive re-collection.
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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ArticlesFragmentCollector2(
    private val fragment: ArticlesFragment,
) : ArticlesFragmentCollector {

    override suspend fun invoke() {
        val viewModel = fragment.viewModel
        val articleViews = Pager(PagingConfig(pageSize = 30, enablePlaceholders = false)) {
            // Pager calls this factory for every new paging source, so the provider is rebuilt on
            // each invalidation.
            UnreadArticlesFlowProvider(viewModel)()
        }.flow.let(::ArticleStateMapFlowTwo)(viewModel)
            .flowOn(Dispatchers.IO)
            .onStart {}
            .onEach { UnreadArticlesFlowCollector(viewModel)() }
            .cachedIn(viewModel.viewModelScope)

        articleViews.collectLatest { data: PagingData<ArticleView> ->
            fragment.activeAdapter.submitData(data)

            // Only an empty adapter snapshot replays the list's default layout animation, using
            // the fragment's preferences.
            val isAdapterEmpty = fragment.activeAdapter.snapshot().isEmpty()
            if (isAdapterEmpty) {
                fragment.binding.rvArticles.applyDefaultLayoutAnimation(fragment.prefs)
            }
        }
    }
}
