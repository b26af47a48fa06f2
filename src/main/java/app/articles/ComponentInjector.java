/*
 * Injects dependencies into an ArticleListFragment; HiltFragment casts its generated component to
 * this type.
 */
package app.articles;

public interface ComponentInjector {
    void inject(ArticleListFragment fragment);
}
