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

    /**
     * Throws UninitializedPropertyAccessException while articleView was never assigned; the
     * trailing throw null is never reached.
     */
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

    private SearchResultArticle article;

    /** The row's article as the save action handles it; its saving state lasts as long as the row. */
    public final SearchResultArticle getArticle() {
        // Built from the articleView present at the first call; assigning articleView later does
        // not replace the cached article.
        if (article == null) {
            article = new SearchResultArticle(getArticleView());
        }
        return article;
    }

    public final SearchResultArticle article() {
        return getArticle();
    }

    /** The group name of a header row (null for an article row). */
    public final String getHeader() {
        return title;
    }

    /**
     * Header and title are one field: setting a header turns the row into a header row.
     */
    public final void setHeader(String header) {
        this.title = header;
    }

    /** The group the row's article is listed under. */
    public final String groupName() {
        return category;
    }
}
