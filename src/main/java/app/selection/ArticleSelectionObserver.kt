package app.selection

import androidx.lifecycle.Observer
import app.articles.ArticleListFragment
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel

/** Shows or hides the bar of actions on the selected articles as the selection changes. */
class ArticleSelectionObserver(val fragment: ArticleListFragment) : Observer<ArticlesViewModel.ActionsViewState?> {
    override fun onChanged(value: ArticlesViewModel.ActionsViewState?) {
        fragment.onSelectionChanged(value)
    }
}
