package app.dispatch;

import java.util.List;

import app.search.handlers.ArticleItem;
import io.reactivex.rxjava3.functions.Function;

/** The search tab's list: the article rows of a page as found (ActionDispatcher's page merger puts each group's header
 *  row before them, and merges a next page into the rows shown by their articles, which header rows don't have). */
public final class ArticleListMappers {
    private ArticleListMappers() {
    }

    public static final Function<List<ArticleItem>, List<ArticleItem>> TO_LIST_ITEMS = articles -> articles;
}
