/*
 * Shows search results as a list that mixes group header rows with article rows; an item with a
 * non-empty title is a header, anything else an article. The view type from v picks the holder
 * created in E, C binds either the article or the header text, and D applies partial updates from
 * payload markers. getSourceIndex and getItems translate between the mixed list and the
 * article-only view. Taps flow out through clickSubject, and row subscriptions live in
 * holderDisposables, which is tied to the passed CompositeDisposable.
 */
package app.search.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;

import app.articles.ArticleView;
import app.articles.ArticlesSingletonHolder;
import app.articles.ArticlesSingletonHolderR;
import app.articles.DefaultPlaceholder;
import app.binding.ArticleFeedItemBinding;
import app.feed.holder.FeedAction;
import app.feed.holder.FeedItemViewPrefs;
import app.feed.holder.FeedItems;
import app.feed.holder.FeedViewHolder;
import app.feed.holder.PodcastViewHolder;
import com.google.android.material.textview.MaterialTextView;
import com.dradedex.plenary.R;
import common.CategoryAware;
import common.CurrentListAware;
import common.ImageUrlParser;
import highlights.SearchArticleDiffCallback;
import kotlin.jvm.internal.Intrinsics;
import relays.FileQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchArticlesAdapter extends b0_2<ArticleItem, RecyclerView.ViewHolder> implements
        CategoryAware, CurrentListAware, FeedItems {

    /**
     * The caller's composite; the row subscriptions are added to it once, in the constructor.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

    /*
     * Feed actions of the item views, exposed via getActions().
     */
    public final FileQueue<FeedAction> clickSubject;

    /** The subscriptions of the rows (FeedItems.getDisposables), disposed with the fragment's. */
    public final app.rx.DisposableGroup holderDisposables = new app.rx.DisposableGroup(0);

    public SearchArticlesAdapter(final io.reactivex.rxjava3.disposables.CompositeDisposable disposables,
            FeedItemViewPrefs listener) {
        super(new SearchArticleDiffCallback(2));
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        this.disposables = disposables;
        // Disposing the passed composite therefore also disposes the rows' subscriptions.
        disposables.add(this.holderDisposables);
        // One queue serves the whole adapter and is returned by getActions.
        this.clickSubject = new FileQueue<>();
        this.listener = listener;
    }

    /**
     * Row display settings, returned by getPrefs and replaced through setPrefs.
     */
    public FeedItemViewPrefs listener;

    @Override
    public void C(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Article holders receive the row's ArticleView and header holders get the title text;
        // other holder types are left as they are.
        if (holder instanceof PodcastViewHolder) {
            ((PodcastViewHolder) holder).bindItem(d.f.get(position).getArticleView());
        } else if (holder instanceof ArticleHeaderViewHolder) {
            ArticleHeaderViewHolder castHolder = (ArticleHeaderViewHolder) holder;
            ArticleItem item = d.f.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            Intrinsics.checkNotNullParameter(item, "item");
            castHolder.titleView.setText(item.title);
        }
    }

    @Override
    public void D(RecyclerView.ViewHolder holder, int position,
            List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list, or a holder that is not a FeedViewHolder, gets the full bind from
        // C. Otherwise the markers are tested in turn and only the first one present is applied.
        // DefaultPlaceholder updates the bookmark from favorite, ArticlesSingletonHolderR updates
        // the read state from isSaved and flagged, and ArticlesSingletonHolder updates content
        // visibility from read. A payload list with none of them leaves the row as it is.
        if (!(holder instanceof FeedViewHolder) || payloads.isEmpty()) {
            C(holder, position);
        } else if (payloads.contains(DefaultPlaceholder.INSTANCE)) {
            ((FeedViewHolder) holder).setBookmarked(d.f.get(position).getArticleView()
                    .favorite, false);
        } else if (payloads.contains(ArticlesSingletonHolderR.INSTANCE)) {
            ((FeedViewHolder) holder).setReadState(d.f.get(position).getArticleView()
                    .isSaved, d.f.get(position).getArticleView().flagged, d.f.get(position).getArticleView());
        } else if (payloads.contains(ArticlesSingletonHolder.INSTANCE)) {
            ((FeedViewHolder) holder).setContentVisible(d.f.get(position).getArticleView()
                    .read, true);
        }
    }

    @Override
    public RecyclerView.ViewHolder E(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 100 gets the header layout; every other type, 101 included, gets an article holder.
        if (viewType == 100) {
            View itemView = inflater.inflate(R.layout.item_header_search_articles, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "inflater.inflate(\n      …  false\n                )");
            return new ArticleHeaderViewHolder(itemView);
        } else {
            ArticleFeedItemBinding binding =
                    ArticleFeedItemBinding.inflate(inflater, parent, false);
            PodcastViewHolder holder = new PodcastViewHolder(binding, this);
            // Clicks are wired once, when the holder is created, not on each bind.
            holder.bindClicks();
            return holder;
        }
    }

    /*
     * 100 is a header row (the item has a title), 101 an article row.
     */
    @Override
    public int v(int position) {
        // A null or empty title makes an article row; hasCategory applies the same test.
        String title = d.f.get(position).title;
        return title != null && title.length() != 0 ? 100 : 101;
    }

    /*
     * Position among the article rows: header rows before index are not counted.
     */
    @Override
    public int getSourceIndex(int index) {
        List<ArticleItem> currentList = d.f;
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // The items with a non-null title among those Q returns are counted and subtracted from
        // index; for example, two such items turn index 5 into 5 - 2 = 3.
        List<ArticleItem> sublist = xf.k_2.Q(currentList, index);
        boolean isEmpty = sublist.isEmpty();
        int offset = 0;
        if (!isEmpty) {
            Iterator<ArticleItem> iter = sublist.iterator();
            int acc = 0;
            while (iter.hasNext()) {
                ArticleItem item =
                        iter.next();
                // The counter is guarded against int overflow before the count is used.
                if (item.title != null && ++acc < 0) {
                    ImageUrlParser.throwCountOverflow();
                    throw null;
                }
            }
            offset = acc;
        }
        return index - offset;
    }

    @Override
    public FileQueue<FeedAction> getActions() {
        return clickSubject;
    }

    @Override
    public boolean hasCategory(int position) {
        String title = d.f.get(position).title;
        if (title != null && title.length() != 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isBadgeVisible() {
        // Both this flag and isTitleVisible are constant false for this adapter.
        return false;
    }

    @Override
    public List<ArticleView> getItems() {
        /*
         * Only the article rows; header rows carry a title.
         */
        Iterable<ArticleItem> currentList = d.f;
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        ArrayList<ArticleItem> articleItems = new ArrayList<>();
        for (ArticleItem item : currentList) {
            // Only items whose title is null are kept, and each kept item's ArticleView is then
            // added in list order.
            if (item.title == null) {
                articleItems.add(item);
            }
        }
        ArrayList<ArticleView> articleViews = new ArrayList<>(xf.g_2.A(articleItems, 10));
        Iterator<ArticleItem> iterator = articleItems.iterator();
        while (iterator.hasNext()) {
            articleViews.add(iterator.next().getArticleView());
        }
        return articleViews;
    }

    @Override
    public ArticleView getArticleAt(int position) {
        // getArticleView throws when the row's articleView was never set.
        return d.f.get(position).getArticleView();
    }

    @Override
    public FeedItemViewPrefs getPrefs() {
        return listener;
    }

    @Override
    public List<ArticleItem> getCurrentList() {
        List<ArticleItem> currentList = d.f;
        // Returns the same list object, not a copy.
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        return currentList;
    }

    @Override
    public boolean isTitleVisible() {
        Intrinsics.checkNotNullParameter(this, "this");
        return false;
    }

    @Override
    public app.rx.DisposableGroup getDisposables() {
        return this.holderDisposables;
    }

    @Override
    public void setPrefs(FeedItemViewPrefs prefs) {
        // The new prefs replace the ones returned by getPrefs.
        this.listener = prefs;
        a.b();
    }

    public final class ArticleHeaderViewHolder extends RecyclerView.ViewHolder {

        public final MaterialTextView titleView;

        public ArticleHeaderViewHolder(View view) {
            super(view);
            // Header rows bind only this text view.
            titleView = view.findViewById(R.id.tvSearchHeader);
        }
    }

    /** The articles of the list (the search tab's name for {@link #getItems()}). */
    public List<ArticleView> getMArticlesData() {
        // Returns the same contents as getItems, built fresh on each call.
        return getItems();
    }
}
