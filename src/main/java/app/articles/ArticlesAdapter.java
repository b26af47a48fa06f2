/*
 * Adapts a paged list of ArticleView items to a RecyclerView feed and sends row actions back out
 * through a queue. onCreateViewHolder picks one row layout for the whole adapter from the
 * constructor's viewType string and hands each holder this adapter as its FeedItems host, through
 * which it can reach the prefs, flags, disposables and action queue. performSwipeAction turns a
 * swipe into a FeedAction on actionEvents, which consumers get through getActions. A payload bind
 * updates one piece of a row instead of binding it again.
 */
package app.articles;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.dradedex.mrga.feature.feed.articles.ArticleAction;
import com.dradedex.mrga.feature.view.NoScrollTextView;
import com.dradedex.plenary.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ArticleFeedItemBinding;
import app.binding.ItemArticleFeedGridBinding;
import app.collections.CollectionUtils;
import app.feed.holder.ArticleViewHolder;
import app.feed.holder.FeedAction;
import app.feed.holder.FeedItemViewPrefs;
import app.feed.holder.FeedItems;
import app.feed.holder.FeedViewHolder;
import app.feed.holder.PodcastViewHolder;
import app.files.FileQueue;
import app.paging.BaseListAdapter;
import app.paging.ItemEntry;
import app.paging.ItemSnapshot;
import app.util2.ReaderPrefs;
import app.rx.DisposableGroup;
import app.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import xyz.hanks.library.bang.SmallBangView;

public final class ArticlesAdapter extends BaseListAdapter implements FeedItems {

    /**
     * Fixed at construction; isTitleVisible returns it unchanged.
     */
    public final boolean favoritesOnly;
    /**
     * Layout key: exactly "list" gives the PodcastViewHolder row in onCreateViewHolder, and any
     * other value, null included, gives the grid card row.
     */
    public final String viewType;
    /**
     * Passed to ReaderPrefs.isListAnimEnabled on every bind and recycle rather than read once at
     * construction.
     */
    public final SharedPreferences prefs;
    /**
     * Handed out by getDisposables; the adapter's own methods only return it.
     */
    public final DisposableGroup swipeHelper;
    /**
     * Queue of row actions: performSwipeAction enqueues onto it and getActions returns this same
     * instance to consumers.
     */
    public final FileQueue<FeedAction> actionEvents;
    /**
     * Highest position that has played the fall-down animation; it starts at -1 so that position 0
     * animates on its first bind.
     */
    public int lastAnimatedPosition;
    /**
     * Row display prefs returned by getPrefs; replace them through setPrefs so that every row is
     * rebound.
     */
    public FeedItemViewPrefs presenter;

    public ArticlesAdapter(final FeedItemViewPrefs presenter, final boolean favoritesOnly,
                           final String viewType, final SharedPreferences prefs
    ) {
        super(new ArticleDiffCallback(0), null, null, 6);
        this.favoritesOnly = favoritesOnly;
        this.viewType = viewType;
        this.prefs = prefs;
        this.swipeHelper = new DisposableGroup(0);
        this.actionEvents = new FileQueue<FeedAction>();
        this.lastAnimatedPosition = -1;
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        FeedViewHolder feedHolder = (FeedViewHolder) holder;
        ArticleView article = (ArticleView) this.getItem(position);
        if (article != null) {
            feedHolder.bindItem(article);
        }

        View itemView = feedHolder.itemView;
        // Only rows beyond the furthest animated one animate, so scrolling back does not replay
        // it: after positions 0 to 5 animate, rebinding 3 does nothing and binding 6 animates and
        // moves the mark to 6. With animations off the mark stays where it is.
        if (ReaderPrefs.isListAnimEnabled(this.prefs) && position > this.lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.item_animation_fall_down);
            itemView.startAnimation(animation);
            this.lastAnimatedPosition = position;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List payloads) {
        FeedViewHolder feedHolder = (FeedViewHolder) holder;
        if (payloads.isEmpty()) {
            this.onBindViewHolder(feedHolder, position);
        } else {
            if (payloads.contains(FavoriteChange.INSTANCE)) {
                ArticleView article = (ArticleView) this.getItem(position);
                // A missing item counts as not favorited; this call passes false as the second
                // argument.
                feedHolder.setBookmarked(article != null && article.getFavorite(), false);
            } else if (payloads.contains(SavedChange.INSTANCE)) {
                ArticleView article = (ArticleView) this.getItem(position);
                boolean saved = article != null && article.isSaved();
                ArticleView flaggedArticle = (ArticleView) this.getItem(position);
                // The saved and flagged states come from the same position, fetched again. Null
                // counts as false for both, and the item itself is passed along even when it is
                // null.
                feedHolder.setReadState(saved, flaggedArticle != null && flaggedArticle.getFlagged(),
                        (ArticleView) this.getItem(position));
            } else if (payloads.contains(SelectedChange.INSTANCE)) {
                ArticleView article = (ArticleView) this.getItem(position);
                // Selection maps to setImageVisible and read state to setContentVisible below;
                // both pass true as the second argument.
                feedHolder.setImageVisible(article != null && article.getSelected(), true);
            } else if (payloads.contains(ReadChange.INSTANCE)) {
                ArticleView article = (ArticleView) this.getItem(position);
                feedHolder.setContentVisible(article != null && article.getRead(), true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FeedViewHolder holder;
        if (!Intrinsics.areEqual(this.viewType, "list")) {
            View view = inflater.inflate(R.layout.item_article_feed_grid, parent, false);
            // Tracks the id of the view currently being looked up, for the error message below.
            int missingId;
            // Each required child is looked up in turn, and the first null one breaks out of the
            // block with missingId set to its id. Getting through the whole block means every view
            // was found, and the holder is returned from inside it.
            lookup:
            {
                missingId = R.id.bang_favorite;
                SmallBangView bangFavorite = (SmallBangView) ViewFinder.findChildViewById(view, R.id.bang_favorite);
                if (bangFavorite == null) {
                    break lookup;
                }
                missingId = R.id.barrier;
                Barrier barrier = (Barrier) ViewFinder.findChildViewById(view, R.id.barrier);
                if (barrier == null) {
                    break lookup;
                }
                missingId = R.id.content_divider;
                View contentDivider = ViewFinder.findChildViewById(view, R.id.content_divider);
                if (contentDivider == null) {
                    break lookup;
                }
                missingId = R.id.group_actions;
                Group groupActions = (Group) ViewFinder.findChildViewById(view, R.id.group_actions);
                if (groupActions == null) {
                    break lookup;
                }
                missingId = R.id.ivArticle;
                ImageView ivArticle = (ImageView) ViewFinder.findChildViewById(view, R.id.ivArticle);
                if (ivArticle == null) {
                    break lookup;
                }
                missingId = R.id.iv_favorite;
                ImageView ivFavorite = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_favorite);
                if (ivFavorite == null) {
                    break lookup;
                }
                missingId = R.id.iv_open_web_view;
                ImageView ivOpenWebView = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_open_web_view);
                if (ivOpenWebView == null) {
                    break lookup;
                }
                missingId = R.id.iv_options;
                ImageView ivOptions = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_options);
                if (ivOptions == null) {
                    break lookup;
                }
                missingId = R.id.ivPlay;
                ImageView ivPlay = (ImageView) ViewFinder.findChildViewById(view, R.id.ivPlay);
                if (ivPlay == null) {
                    break lookup;
                }
                missingId = R.id.iv_podcast;
                ImageView ivPodcast = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_podcast);
                if (ivPodcast == null) {
                    break lookup;
                }
                missingId = R.id.iv_preview;
                ImageView ivPreview = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_preview);
                if (ivPreview == null) {
                    break lookup;
                }
                missingId = R.id.iv_save;
                ImageView ivSave = (ImageView) ViewFinder.findChildViewById(view, R.id.iv_save);
                if (ivSave == null) {
                    break lookup;
                }
                missingId = R.id.iv_save_shimmer;
                ShimmerFrameLayout ivSaveShimmer = (ShimmerFrameLayout) ViewFinder.findChildViewById(view,
                        R.id.iv_save_shimmer);
                if (ivSaveShimmer == null) {
                    break lookup;
                }
                missingId = R.id.ivSelectedWithImage;
                CircleImageView ivSelectedWithImage = (CircleImageView) ViewFinder.findChildViewById(view,
                        R.id.ivSelectedWithImage);
                if (ivSelectedWithImage == null) {
                    break lookup;
                }
                missingId = R.id.ivSelectedWithoutImage;
                CircleImageView ivSelectedWithoutImage = (CircleImageView) ViewFinder.findChildViewById(view,
                        R.id.ivSelectedWithoutImage);
                if (ivSelectedWithoutImage == null) {
                    break lookup;
                }
                missingId = R.id.ll_actions;
                LinearLayout llActions = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_actions);
                if (llActions == null) {
                    break lookup;
                }
                // The inflated view is the card itself, so it is cast rather than looked up. It is
                // passed to the binding twice, as its root and as a later argument.
                MaterialCardView root = (MaterialCardView) view;
                missingId = R.id.read_filter;
                View readFilter = ViewFinder.findChildViewById(view, R.id.read_filter);
                if (readFilter == null) {
                    break lookup;
                }
                missingId = R.id.saved_container;
                FrameLayout savedContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.saved_container);
                if (savedContainer == null) {
                    break lookup;
                }
                missingId = R.id.spaceActions;
                Space spaceActions = (Space) ViewFinder.findChildViewById(view, R.id.spaceActions);
                if (spaceActions == null) {
                    break lookup;
                }
                missingId = R.id.tv_content;
                NoScrollTextView tvContent = (NoScrollTextView) ViewFinder.findChildViewById(view, R.id.tv_content);
                if (tvContent == null) {
                    break lookup;
                }
                missingId = R.id.tvFeedName;
                TextView tvFeedName = (TextView) ViewFinder.findChildViewById(view, R.id.tvFeedName);
                if (tvFeedName == null) {
                    break lookup;
                }
                missingId = R.id.tvTime;
                TextView tvTime = (TextView) ViewFinder.findChildViewById(view, R.id.tvTime);
                if (tvTime == null) {
                    break lookup;
                }
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_title);
                if (tvTitle == null) {
                    break lookup;
                }
                // Argument order must match the ItemArticleFeedGridBinding constructor; swapping
                // two views of the same type, such as two ImageViews, would still compile.
                ItemArticleFeedGridBinding binding = new ItemArticleFeedGridBinding(root, bangFavorite, barrier,
                        contentDivider, groupActions, ivArticle, ivFavorite, ivOpenWebView,
                        ivOptions, ivPlay, ivPodcast, ivPreview, ivSave,
                        ivSaveShimmer, ivSelectedWithImage, ivSelectedWithoutImage, llActions, root,
                        readFilter, savedContainer, spaceActions, tvContent, tvFeedName,
                        tvTime, tvTitle);
                holder = new ArticleViewHolder(binding, this);
                // Clicks are wired once per created holder, not on every bind, so the listeners
                // outlive the item they were first bound with.
                holder.bindClicks();
                return (RecyclerView.ViewHolder) holder;
            }
            // Reached only by a break. It turns the id into its full resource name, such as
            // package:id/iv_save, so the exception names the missing view.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The "list" layout goes through ArticleFeedItemBinding.inflate instead of manual lookups
        // and is paired with PodcastViewHolder.
        ArticleFeedItemBinding binding = ArticleFeedItemBinding.inflate(inflater, parent, false);
        holder = new PodcastViewHolder(binding, this);
        holder.bindClicks();
        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        FeedViewHolder feedHolder = (FeedViewHolder) holder;
        if (ReaderPrefs.isListAnimEnabled(this.prefs)) {
            feedHolder.itemView.clearAnimation();
        }
    }

    /**
     * Rebinds the swiped row in full (a null payload) so it is redrawn, then queues the action for
     * that position. An ArticleAction not listed here queues nothing.
     */
    public final void performSwipeAction(int position, ArticleAction swipeAction) {
        notifyItemRangeChanged(position, 1, null);
        switch (swipeAction) {
            case FavoriteUnfavorite:
                this.actionEvents.enqueue(new FeedAction.ToggleFavorite(position));
                return;
            case Delete:
                this.actionEvents.enqueue(new FeedAction.Delete(position));
                return;
            case SaveUnsave: {
                // getArticle throws IllegalArgumentException for an unloaded slot, so no save
                // action is queued then. The action carries whether an audio URL exists and the
                // current saved state.
                ArticleView article = this.getArticle(position);
                this.actionEvents.enqueue(new FeedAction.ToggleSave(position, article.getAudioUrl() != null, article.isSaved(), true));
                return;
            }
            case ReadUnread:
                this.actionEvents.enqueue(new FeedAction.ToggleRead(position));
                return;
            default:
        }
    }

    @Override
    public int getSourceIndex(int position) {
        return position;
    }

    @Override
    public FileQueue<FeedAction> getActions() {
        return this.actionEvents;
    }

    @Override
    public boolean isBadgeVisible() {
        return true;
    }

    @Override
    public List<ArticleView> getItems() {
        ItemSnapshot snapshot = ItemSnapshot.of(this);
        int count = snapshot.count;
        Iterable entries = snapshot.entries;
        ArrayList items = new ArrayList<>();
        for (ItemEntry entry : (Iterable<ItemEntry>) entries) {
            CollectionUtils.add(items, entry.items);
        }
        return items;
    }

    @Override
    public ArticleView getArticle(int position) {
        Object item = this.getItem(position);
        if (item == null) {
            throw new IllegalArgumentException("ArticleView == null".toString());
        }
        return (ArticleView) item;
    }

    @Override
    public FeedItemViewPrefs getPrefs() {
        return this.presenter;
    }

    public boolean getFavoritesOnly() {
        return this.favoritesOnly;
    }

    /** The feed name shows on the rows of the favourites list, whose articles come from every feed. */
    @Override
    public boolean isTitleVisible() {
        return getFavoritesOnly();
    }

    @Override
    public DisposableGroup getDisposables() {
        return this.swipeHelper;
    }

    @Override
    public void setPrefs(FeedItemViewPrefs presenter) {
        this.presenter = presenter;
        notifyDataSetChanged();
    }

    /** The articles of the list as loaded so far (what the list's view model works on). */
    public List<ArticleView> currentItems() {
        List<ArticleView> items = new ArrayList<>();
        // Entries that are not ArticleView, nulls included, are skipped, so the result can be
        // shorter than the list.
        for (Object item : snapshot().getItems()) {
            if (item instanceof ArticleView) {
                items.add((ArticleView) item);
            }
        }
        return items;
    }
}
