/*
 * Zero-argument callback, bound to an article preview fragment and an article, that builds a link
 * manager for the article's link and passes the outcome of its title call to the fragment.
 */
package app.preview;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.FragmentActivity;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import app.di.ActivityFragmentFactory;
import links.LinkManagerFactory;
import wf.p_2;

public final class ArticleLoadTask extends hg.i_2 implements gg.a_2 {
    public final ArticlePreviewFragment this$0;
    public final ArticleFeedView this$0$1;

    public ArticleLoadTask(ArticlePreviewFragment articlePreviewFragment, ArticleFeedView articleFeedView) {
        super(0);
        this.this$0 = articlePreviewFragment;
        this.this$0$1 = articleFeedView;
    }

    @Override // gg.a_2
    public Object d() {
        LinkManagerFactory articleFragment = this.this$0.getLinkManagerFactory();
        FragmentActivity activity = this.this$0.y0();
        String link = this.this$0$1.link;
        // The factory is cast to ActivityFragmentFactory, so another implementation fails here;
        // the manager is built from a FragmentActivity the fragment supplies and the article link.
        app.di.LinkManagerFactoryImpl.LinkManager l10 = ((ActivityFragmentFactory) articleFragment).create(activity, link);
        // The title goes through the manager's z and that result into the fragment's M0.
        this.this$0.M0(l10.z(this.this$0$1.title));
        return p_2.a;
    }
}
