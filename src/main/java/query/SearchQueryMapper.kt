package query

import com.dradedex.mrga.feature.search.SearchViewModel
import entity.SavedArticle
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

/** The search tab's saved-articles search: keeps the term for the result mapper and searches the saved articles. */
class SearchQueryMapper(
    private val searchTerm: Ref.ObjectRef<String>,
    private val viewModel: SearchViewModel,
) : Function<CharSequence, Publisher<List<SavedArticle>>> {

    override fun apply(query: CharSequence): Publisher<List<SavedArticle>> {
        val term = query.toString().trim()
        searchTerm.element = term
        return viewModel.savedArticleDao.search(term)
    }
}
