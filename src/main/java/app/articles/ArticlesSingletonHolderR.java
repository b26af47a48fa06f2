package app.articles;

/** Change payload of a search result row: the article's saved state changed. */
public final class ArticlesSingletonHolderR {
    public static final ArticlesSingletonHolderR INSTANCE = new ArticlesSingletonHolderR();
}
