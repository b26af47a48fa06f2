/*
 * Publishes one eagerly created shared instance in INSTANCE and declares nothing else.
 */
package app.articles;

public final class ArticlesSingletonToken {
    public static final ArticlesSingletonToken INSTANCE = new ArticlesSingletonToken();
}
