package app.dispatch;

import java.util.ArrayList;
import java.util.List;

import app.articles.ArticleViewMapper;
import app.search.handlers.ArticleItem;
import app.search.handlers.SearchArticleDbResult;
import io.reactivex.rxjava3.functions.Function;

/** The search tab's mapping of the articles found to the rows of its list. */
public final class ArticleMappers {
    private ArticleMappers() {
    }

    /** Each article found, as an article row under its first category (none: under its feed's name; an empty group
     *  name would make its header row look like an article row, which has no article to show). */
    public static final Function<List<SearchArticleDbResult>, List<ArticleItem>> TO_ARTICLES = results -> {
        List<ArticleItem> items = new ArrayList<>(results.size());
        for (SearchArticleDbResult result : results) {
            ArticleItem item = new ArticleItem();
            item.articleView = ArticleViewMapper.toArticleView(result.feedView);
            item.category = result.categories == null || result.categories.isEmpty() ? result.feedView.getFeedName() : result.categories.get(0);
            items.add(item);
        }
        return items;
    };
}
