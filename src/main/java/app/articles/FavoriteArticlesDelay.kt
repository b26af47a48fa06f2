package app.articles

import androidx.paging.PagingData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class FavoriteArticlesDelay : suspend (FlowCollector<PagingData<ArticleView>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<PagingData<ArticleView>>): kotlin.Unit {
        delay(250L)
    }
}
