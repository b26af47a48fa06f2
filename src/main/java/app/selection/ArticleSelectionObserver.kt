package app.selection

import androidx.lifecycle.Observer
import app.articles.ArticleListFragment
import app.observers.LiveDataObserver
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel

/** Hands each selection state of the list to its [LiveDataObserver], which updates the bar of actions on it. */
class ArticleSelectionObserver(val fragment: ArticleListFragment) : Observer<ArticlesViewModel.ActionsViewState?> {
    override fun onChanged(value: ArticlesViewModel.ActionsViewState?) {
        if (value != null) LiveDataObserver(fragment).onChanged(value)
    }
}
