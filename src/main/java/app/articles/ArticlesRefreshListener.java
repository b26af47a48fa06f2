/*
 * Serves the article list fragment as its pull-to-refresh listener and, by type code, as a filter
 * for its streams, in both the af.k_2 and RxJava Predicate forms. test only delegates to f, so
 * both forms give the same answer for the same instance.
 */
package app.articles;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;

/** Handles pull-to-refresh and filters emissions for the article list fragment. */
public final class ArticlesRefreshListener implements af.k_2, io.reactivex.functions.Predicate<Object>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * In f, code 0 tests the filter, and 2 and every other code test the UI state.
     */
    public final int type;
    public final ArticleListFragment fragment;

    public ArticlesRefreshListener(ArticleListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ArticleListFragment fragment = this.fragment;
        // The selection is cleared first, then a sync starts for both the fragment's categoryId
        // and feedId, and a Snackbar with duration -1 (LENGTH_SHORT) reports the refresh.
        fragment.getViewModel().clearSelection();
        SyncService.Companion.startSync$default(SyncService.Companion, fragment.requireContext(), fragment.categoryId, fragment.feedId, false, true, false, 40);
        Snackbar snackbar = Snackbar.make(fragment.requireActivity().findViewById(android.R.id.content), R.string.refreshing_feed, -1);
        snackbar.setAnchorView((android.view.View) null);
        snackbar.show();
    }

    /** The filters of the list's RxJava 2 streams (the scroll events, the load states) test through {@link #f}. */
    @Override
    public boolean test(Object o) {
        return f(o);
    }

    @Override
    public boolean f(Object o) {
        boolean loading;
        switch (type) {
            case 0:
                // Type 0 passes values only while the filter source holds Filter.All.
                return fragment.getViewModel().filterSource.D() == ArticlesViewModel.Filter.All;
            case 2:
                loading = k3.f_2.a(fragment.getViewModel().uiStateSource.D(), ArticlesViewModel.UiState.Loading.INSTANCE);
                break;
            default:
                loading = k3.f_2.a(fragment.getViewModel().uiStateSource.D(), ArticlesViewModel.UiState.Loading.INSTANCE);
                break;
        }
        // Other types pass while the UI state does not match Loading.INSTANCE, so emissions are
        // dropped during loading.
        return !loading;
    }
}
