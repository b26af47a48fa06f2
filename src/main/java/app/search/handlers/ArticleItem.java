package app.search.handlers;

import app.articles.ArticleView;
import kotlin.jvm.internal.Intrinsics;

/*
 * A row of the search results: a header when title is set, otherwise an article.
 */
public final class ArticleItem {

    public ArticleView articleView;

    public String category;

    public String title;

    public final ArticleView getArticleView() {
        ArticleView articleView = this.articleView;
        if (articleView != null) {
            return articleView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("articleView");
        throw null;
    }

    public final String getCategory() {
        String category = this.category;
        if (category != null) {
            return category;
        }
        Intrinsics.throwUninitializedPropertyAccessException("category");
        throw null;
    }
}
