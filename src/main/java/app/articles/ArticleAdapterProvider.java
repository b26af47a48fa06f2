package app.articles;

/** Supplies the fragment's active adapter. */
public final class ArticleAdapterProvider extends hg.i_2 implements gg.a_2 {
    public final ArticleListFragment fragment;

    public ArticleAdapterProvider(ArticleListFragment articleListFragment) {
        super(0);
        this.fragment = articleListFragment;
    }

    @Override
    public Object d() {
        return fragment.getActiveAdapter();
    }
}
