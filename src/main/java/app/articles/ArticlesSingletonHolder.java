/*
 * Publishes one eagerly created shared instance in INSTANCE and declares nothing else.
 */
package app.articles;

public final class ArticlesSingletonHolder {
    public static final ArticlesSingletonHolder INSTANCE = new ArticlesSingletonHolder();
}
