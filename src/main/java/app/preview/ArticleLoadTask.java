package app.preview;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.FragmentActivity;

import com.dradedex.mrga.feature.feed.articles.ArticleFeedView;

import app.di.ActivityFragmentFactory;
import links.LinkManagerFactory;
import kotlin.Unit;

public final class ArticleLoadTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ArticlePreviewFragment this$0;
    public final ArticleFeedView this$0$1;

    public ArticleLoadTask(ArticlePreviewFragment articlePreviewFragment, ArticleFeedView articleFeedView) {
        super(0);
        this.this$0 = articlePreviewFragment;
        this.this$0$1 = articleFeedView;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object d() {
        LinkManagerFactory articleFragment = this.this$0.getLinkManagerFactory();
        FragmentActivity activity = this.this$0.y0();
        String link = this.this$0$1.link;
        k0_2 l10 = ((ActivityFragmentFactory) articleFragment).create(activity, link);
        this.this$0.M0(l10.z(this.this$0$1.title));
        return Unit.a;
    }
}
