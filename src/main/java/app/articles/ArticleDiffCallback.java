/*
 * Tells RecyclerView's DiffUtil how two list items relate, for one of two item kinds chosen by the
 * constructor's type: 0 means ArticleView rows, and any other value means FilterSelectionUiItem
 * entries. Identity, content equality and change payloads all switch on that type, so items of the
 * other kind fail with a ClassCastException.
 */
package app.articles;

import app.search.handlers.FilterSelectionUiItem;

import java.util.Objects;

public final class ArticleDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> {
    // 0 compares articles, any other value compares filter selections.
    public final int type;

    public ArticleDiffCallback(int i) {
        this.type = i;
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        // For articles, equal contents means only that link and the selected, favorite, read and
        // saved flags match (see ArticleView.isSameAs); a changed title alone counts as unchanged
        // and is not redrawn.
        switch (this.type) {
            case 0:
                ArticleView articleView = (ArticleView) obj;
                ArticleView articleView2 = (ArticleView) obj2;
                return articleView.isSameAs(articleView2);
            default:
                FilterSelectionUiItem filterSelectionUiItem = (FilterSelectionUiItem) obj;
                FilterSelectionUiItem filterSelectionUiItem2 = (FilterSelectionUiItem) obj2;
                return Objects.equals(filterSelectionUiItem, filterSelectionUiItem2);
        }
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                ArticleView articleView = (ArticleView) obj;
                ArticleView articleView2 = (ArticleView) obj2;
                // Articles are the same item when their links match, so an article whose link
                // changes is treated as removed and re-added.
                return Objects.equals(articleView.link, articleView2.link);
            default:
                FilterSelectionUiItem filterSelectionUiItem = (FilterSelectionUiItem) obj;
                FilterSelectionUiItem filterSelectionUiItem2 = (FilterSelectionUiItem) obj2;
                // Filter selections are identified by name, while areContentsTheSame compares them
                // with their own equals.
                return Objects.equals(filterSelectionUiItem.name, filterSelectionUiItem2.name);
        }
    }

    @Override
    public Object getChangePayload(Object obj, Object obj2) {
        // DiffUtil asks for a payload only when areItemsTheSame is true and areContentsTheSame is
        // false; a null payload makes it rebind the whole row.
        switch (this.type) {
            case 0:
                ArticleView articleView = (ArticleView) obj;
                ArticleView articleView2 = (ArticleView) obj2;
                if (!Objects.equals(articleView.link, articleView2.link)) {
                    return null;
                }
                // Only the first differing flag is reported, in the order favorite, saved, read,
                // selected; if both favorite and read changed, only FavoriteChange is returned.
                if (articleView.favorite != articleView2.favorite) {
                    return FavoriteChange.INSTANCE;
                }
                if (articleView.isSaved != articleView2.isSaved) {
                    return SavedChange.INSTANCE;
                }
                if (articleView.read != articleView2.read) {
                    return ReadChange.INSTANCE;
                }
                if (articleView.selected != articleView2.selected) {
                    return SelectedChange.INSTANCE;
                }
                return null;
            // Filter selections never get a partial payload, so a changed entry always rebinds
            // fully.
            default:
                return null;
        }
    }
}
