package app.articles

import androidx.paging.PagingData
import androidx.paging.map
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticleStateMapFlowOne(
    private val upstream: Flow<PagingData<ArticleFeedView>>,
    private val viewModel: ArticlesViewModel,
) : Flow<PagingData<ArticleView>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ArticleView>>) {
        upstream.collect(object : FlowCollector<PagingData<ArticleFeedView>> {
            override suspend fun emit(value: PagingData<ArticleFeedView>) {
                collector.emit(value.map(AllArticlesFlowCollector(viewModel)))
            }
        })
    }
}
