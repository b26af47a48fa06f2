/*
 * An ArticleEvent carrying a saved article, with null as its second argument.
 */
package app.saved.list;

import entity.SavedArticle;

public final class ArticleListRoute extends ArticleEvent {
    public ArticleListRoute(SavedArticle savedArticle) {
        super(savedArticle, null);
    }
}
