package results

import com.dradedex.mrga.feature.search.SearchViewModel
import entity.SavedArticle
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/** The saved articles found for the current term, as the search tab's state; the empty view shows for no match. */
class SearchResultMapper(
    private val searchTerm: Ref.ObjectRef<String>,
) : Function<List<SavedArticle>, SearchViewModel.SavedArticlesSearchState> {

    override fun apply(articles: List<SavedArticle>): SearchViewModel.SavedArticlesSearchState {
        val term = searchTerm.element.orEmpty()
        return SearchViewModel.SavedArticlesSearchState(articles, term, showEmptyView = articles.isEmpty() && term.isNotEmpty())
    }
}
