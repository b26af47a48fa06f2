package app.articles

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import util.snapToPosition

class ArticlesCollectCoroutine(private val fragment: ArticlesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): kotlin.Unit {
        val viewModel = fragment.viewModel
        val pagerFlow = Pager(
            PagingConfig(pageSize = 30, enablePlaceholders = false),
            null,
            FavoriteArticlesProvider(viewModel),
        ).flow
        val mappedFlow = ArticleStateMapFlowThree(pagerFlow, viewModel).flowOn(Dispatchers.IO)
        val favoriteArticles = tg.y_2(mappedFlow.onStart(FavoriteArticlesDelay()), FavoriteArticlesFlowAction(viewModel))
            .cachedIn(viewModel.viewModelScope)
        favoriteArticles.collectLatest { pagingData ->
            fragment.articlesAdapter.submitData(pagingData)
            if (fragment.articlesAdapter.snapshot().isEmpty()) {
                val binding = fragment.binding!!
                binding.rvArticles.snapToPosition(fragment.initialPosition)
            }
        }
    }
}
