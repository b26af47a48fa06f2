package highlights;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.articles.ArticleView;
import app.articles.ArticlesSingletonHolder;
import app.articles.ArticlesSingletonHolderR;
import app.articles.DefaultPlaceholder;
import app.search.handlers.ArticleItem;

/**
 * Compares the rows of the search results: headers by their title, articles by their link. A changed
 * article row gets a payload that names what changed: {@link DefaultPlaceholder} the bookmark,
 * {@link ArticlesSingletonHolderR} the saved state, {@link ArticlesSingletonHolder} the read state.
 */
public final class SearchArticleDiffCallback extends DiffUtil.ItemCallback<ArticleItem> {
    public final int kind;

    public SearchArticleDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(ArticleItem oldItem, ArticleItem newItem) {
        if (oldItem.title != null || newItem.title != null) {
            return Objects.equals(oldItem.title, newItem.title);
        }
        return Objects.equals(oldItem.getArticleView().link, newItem.getArticleView().link);
    }

    @Override
    public boolean areContentsTheSame(ArticleItem oldItem, ArticleItem newItem) {
        if (oldItem.title != null || newItem.title != null) {
            return Objects.equals(oldItem.title, newItem.title);
        }
        ArticleView oldView = oldItem.getArticleView();
        ArticleView newView = newItem.getArticleView();
        return Objects.equals(oldView, newView);
    }

    @Override
    public Object getChangePayload(ArticleItem oldItem, ArticleItem newItem) {
        if (oldItem.title != null || newItem.title != null) {
            return null;
        }
        ArticleView oldView = oldItem.getArticleView();
        ArticleView newView = newItem.getArticleView();
        if (oldView.favorite != newView.favorite) {
            return DefaultPlaceholder.INSTANCE;
        }
        if (oldView.isSaved != newView.isSaved) {
            return ArticlesSingletonHolderR.INSTANCE;
        }
        if (oldView.read != newView.read) {
            return ArticlesSingletonHolder.INSTANCE;
        }
        return null;
    }
}
