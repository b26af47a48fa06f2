/*
 * Function0 wrapper that asks the fragment for getActiveAdapter on every invoke, so whoever holds
 * it gets whichever adapter is active at call time.
 */
package app.articles;

/** Supplies the fragment's active adapter. */
public final class ArticleAdapterProvider extends kotlin.jvm.internal.Lambda<ArticlesAdapter> implements kotlin.jvm.functions.Function0<ArticlesAdapter> {
    public final ArticleListFragment fragment;

    public ArticleAdapterProvider(ArticleListFragment articleListFragment) {
        super(0);
        this.fragment = articleListFragment;
    }

    @Override
    public ArticlesAdapter invoke() {
        return fragment.getActiveAdapter();
    }
}
