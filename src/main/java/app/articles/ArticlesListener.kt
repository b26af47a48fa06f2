package app.articles

import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent

/**
 * The article list's filters and its pull-to-refresh listener. [kind]: 0 lets scrolls towards the end of the
 * list pass; 1 is the pull-to-refresh listener; 2 lets finished loads of the list pass; 3 lets finished loads
 * of a further page pass.
 */
class ArticlesListener(val fragment: ArticleListFragment, val kind: Int) :
    io.reactivex.functions.Predicate<Any>, io.reactivex.rxjava3.functions.Predicate<Any>,
    SwipeRefreshLayout.OnRefreshListener {

    override fun test(value: Any): Boolean = when (kind) {
        0 -> value is RecyclerViewScrollEvent && value.dy > 0
        else -> value is LoadState && value !is LoadState.Loading
    }

    override fun onRefresh() {
        fragment.onRefreshRequested()
    }
}
