/*
 * Publishes one eagerly created shared instance in INSTANCE and declares nothing else.
 */
package app.articles;

public final class ArticlesSingletonMarker {
    public static final ArticlesSingletonMarker INSTANCE = new ArticlesSingletonMarker();
}
