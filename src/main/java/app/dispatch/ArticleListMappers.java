package app.dispatch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.search.handlers.ArticleItem;
import io.reactivex.rxjava3.functions.Function;

/** The search tab's list: the article rows with a header row (its title set) where the category changes. */
public final class ArticleListMappers {
    private ArticleListMappers() {
    }

    public static final Function<List<ArticleItem>, List<ArticleItem>> TO_LIST_ITEMS = articles -> {
        List<ArticleItem> rows = new ArrayList<>(articles.size() + 4);
        String category = null;
        for (ArticleItem article : articles) {
            if (!Objects.equals(category, article.category)) {
                category = article.category;
                if (category != null && !category.isEmpty()) {
                    ArticleItem header = new ArticleItem();
                    header.title = category;
                    header.category = category;
                    rows.add(header);
                }
            }
            rows.add(article);
        }
        return rows;
    };
}
