/*
 * Shows saved articles as card rows in either a list layout or a grid layout, picked by
 * `listType`. `E` inflates the matching layout and checks that each required child view exists. It
 * wraps those views in a `ListViewHolder` or `GridViewHolder` and subscribes throttled click and
 * long-click streams on the new holder. `C` fully binds a row from `displaySettings` and the
 * article, while `D` updates only the parts named by change payloads and falls back to `C` when
 * there are none. `displaySettings` can be swapped through `updateSettings`, and
 * `lastAnimatedPosition` is kept across binds so the fall-down animation plays only as rows at
 * new, higher positions appear.
 */
package app.saved.list;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.ArticleViewMapper;
import app.background.DiffCallback;
import app.binding.CreateFeedBinding;
import app.binding.GridItemBinding;
import app.itemprefs.SavedItemViewPrefs;
import app.ui.AvatarColors;
import app.ui.ViewUtilsKt;
import app.ui2.ChangeObserver;
import app.util.ViewBindings;
import app.util2.ReaderPrefs;
import app.util4.UtilKt;
import disposables.CompositeDisposable;
import entity.SavedArticle;
import feature.view.widgets.TextShapeDrawable;
import http.HttpUrl;
import intrinsics.Intrinsics;
import lambdas.Function1;
import payload.ChangePayload;
import relay.EventRelay;
import request.RequestOptions;
import rxfunctions.Consumer;
import rxinternal.ErrorHandlers;
import schedulers.Schedulers;
import subscriptions.Subscriptions;
import text.StringExtensions;
import transform.RoundedCorners;
import viewclicks.ViewClicksObservable;
import viewevents.ViewEvents;

import com.google.android.material.card.MaterialCardView;
import com.dradedex.mrga.feature.view.NoScrollTextView;
import com.dradedex.plenary.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Both holder kinds share the `BaseViewHolder` getters, so `C`, `D` and `E` bind list and grid
 * rows with the same code and never check which layout a holder came from.
 */
public final class SavedArticlesAdapter
        extends androidx.recyclerview.widget.b0_2<SavedArticle, SavedArticlesAdapter.BaseViewHolder> {
    /**
     * The exact, case-sensitive value "list" selects the `item_article_saved` layout and
     * `ListViewHolder` in `E`; any other value, including "List", selects the grid layout and
     * `GridViewHolder`.
     */
    public final String listType;
    /**
     * External container supplied by the caller; only the long-click subscription made in `E` is
     * added here, while the other click subscriptions go to `viewDisposables`.
     */
    public final CompositeDisposable disposable;
    /**
     * Read on every full bind to show or hide the tags icon (visible when true, gone when false).
     */
    public final boolean showTags;
    /**
     * Checked on every full bind and in `I` through `ReaderPrefs.isListAnimEnabled`, so turning
     * the preference on or off affects rows from their next bind onward.
     */
    public final SharedPreferences prefs;
    /**
     * Not null-checked in the constructor, so it may be null; `C` then treats every article as
     * unselected, and otherwise calls it with the article id.
     */
    public final Function1<String, Boolean> selectedFilter;
    /**
     * One relay per adapter, created in the constructor and handed out unchanged by `getEvents`.
     */
    public final EventRelay<UiEvent> clickRelay;

    /**
     * Collects the share, favorite, tags and card click subscriptions of every holder `E` creates,
     * so it grows by four per created holder.
     */
    public final CompositeDisposable viewDisposables;
    /**
     * Not final: `updateSettings` replaces it, and `C` reads font size, actions visibility, item
     * type and image type from it on each full bind.
     */
    public SavedItemViewPrefs displaySettings;
    /**
     * Highest adapter position that has played the fall-down animation. With the start value -1,
     * binding positions 0, 1 and 2 animates each; binding 1 again afterwards does not, because 1
     * is not greater than 2.
     */
    public int lastAnimatedPosition;

    /** The constructor, for the Kotlin factory of the same name (which would otherwise call itself). */
    public static SavedArticlesAdapter create(String listType, SavedItemViewPrefs savedPrefs, CompositeDisposable disposable,
                                              boolean showTags, SharedPreferences prefs,
                                              Function1<? super String, Boolean> selectedFilter) {
        // Passes every argument straight through, so the same null checks as the constructor
        // apply.
        return new SavedArticlesAdapter(listType, savedPrefs, disposable, showTags, prefs, selectedFilter);
    }

    public SavedArticlesAdapter(String listType, SavedItemViewPrefs savedPrefs,
                                CompositeDisposable disposable, boolean showTags,
                                SharedPreferences prefs, Function1<? super String, Boolean> selectedFilter) {
        super(new DiffCallback(1));
        // `selectedFilter` and `showTags` are not checked, so a null filter is accepted here and
        // handled later in `C`.
        Intrinsics.checkNotNullParameter(listType, "listType");
        Intrinsics.checkNotNullParameter(savedPrefs, "savedPrefs");
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.listType = listType;
        this.disposable = disposable;
        this.showTags = showTags;
        this.prefs = prefs;
        // The unchecked cast only narrows the wildcard type; `C` invokes the filter with the
        // article id string and nothing else.
        this.selectedFilter = (Function1<String, Boolean>) selectedFilter;
        this.displaySettings = savedPrefs;
        // -1 makes the very first bind at position 0 pass the `position > lastAnimatedPosition`
        // test in `C`.
        this.lastAnimatedPosition = -1;
        this.clickRelay = new EventRelay<>();
        this.viewDisposables = new CompositeDisposable(0);
    }

    @Override
    public void C(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is fetched and checked non-null before any view is touched, so a null entry
        // fails here rather than part-way through binding.
        SavedArticle savedArticle = d.f.get(position);
        Intrinsics.checkNotNullExpressionValue(savedArticle, "getItem(position)");
        Intrinsics.checkNotNullParameter(savedArticle, "savedArticle");
        // `fontSize` acts as a multiplier on base sizes of 16 for the title and 12 for content and
        // domain; for example 1.25 gives 20 and 15. The float overload of `setTextSize` takes
        // scaled pixels.
        double fontScale = this.displaySettings.fontSize;
        holder.getTitleView().setTextSize((float) (fontScale * 16.0d));
        holder.getContentView().setTextSize((float) (12.0d * fontScale));
        holder.getDomainView().setTextSize((float) (12.0d * fontScale));
        // 0 and 8 are `View.VISIBLE` and `View.GONE`, the encoding used throughout this file.
        holder.getActionsGroup().setVisibility(this.displaySettings.showActions ? 0 : 8);
        holder.getTagsIcon().setVisibility(this.showTags ? 0 : 8);
        // Compared ignoring case, so "compact" or "Compact" gives a flat card with no elevation,
        // no corner radius and no compat padding. Any other item type gets 2dp elevation, a 6dp
        // radius and compat padding, converted with `UtilKt.dipToPx`.
        if (StringExtensions.equals(this.displaySettings.itemType, "compact", true)) {
            holder.getCardView().setCardElevation(0.0f);
            holder.getCardView().setRadius(0.0f);
            holder.getCardView().setUseCompatPadding(false);
        } else {
            holder.getCardView().setCardElevation(UtilKt.dipToPx(2.0f));
            holder.getCardView().setRadius(UtilKt.dipToPx(6.0f));
            holder.getCardView().setUseCompatPadding(true);
        }
        holder.getTitleView().setText(savedArticle.title);
        String text = savedArticle.content;
        // Null or blank content hides the content view instead of showing an empty line; the old
        // text stays set on a hidden view but is not visible.
        if (text == null || StringExtensions.isBlank(text)) {
            holder.getContentView().setVisibility(8);
        } else {
            holder.getContentView().setVisibility(0);
            holder.getContentView().setText(savedArticle.content);
        }
        // The domain line shows only the URL's host. A null URL, or one that makes the builder
        // throw `IllegalArgumentException`, leaves `httpUrl` null and hides the domain view.
        String url = savedArticle.url;
        HttpUrl httpUrl = null;
        if (url != null) {
            Intrinsics.checkNotNullParameter(url, "$this$toHttpUrlOrNull");
            try {
                Intrinsics.checkNotNullParameter(url, "$this$toHttpUrl");
                HttpUrl.Builder builder = new HttpUrl.Builder();
                builder.parse(null, url);
                httpUrl = builder.build();
            } catch (IllegalArgumentException unused) {
            }
        }
        if (httpUrl == null) {
            holder.getDomainView().setVisibility(8);
        } else {
            holder.getDomainView().setVisibility(0);
            holder.getDomainView().setText(httpUrl.host());
        }
        // `imageType` "1" gives a rounded-rectangle placeholder and rounded-corner image. Any
        // other value, including null (`Intrinsics.areEqual` accepts null), gives an oval
        // placeholder and a circle-cropped image.
        String imageType = this.displaySettings.imageType;
        TextShapeDrawable placeholder;
        if (Intrinsics.areEqual(imageType, "1")) {
            TextShapeDrawable.TextShapeBuilder builder = TextShapeDrawable.newBuilder(
                    holder.getArticleImage().getContext());
            String title = savedArticle.title;
            // A null title yields empty initials, so the placeholder shows only its colour.
            String initials = title != null ? ViewUtilsKt.getInitials(title) : "";
            // The colour comes from the article id's hash, so the same article gets the same
            // placeholder colour on every bind.
            int color = AvatarColors.colorFor(savedArticle.id.hashCode());
            // The same `imageInsetPx` is used as the placeholder corner radius here and as the
            // image transform radius below, so placeholder and loaded image share one shape.
            int radius = ArticleViewMapper.imageInsetPx;
            placeholder = ((TextShapeDrawable.DefaultTextShapeBuilder) builder).buildRoundRect(initials, color, radius);
        } else {
            TextShapeDrawable.TextShapeBuilder builder = TextShapeDrawable.newBuilder(
                    holder.getArticleImage().getContext());
            String title = savedArticle.title;
            String initials = title != null ? ViewUtilsKt.getInitials(title) : "";
            placeholder = ((TextShapeDrawable.DefaultTextShapeBuilder) builder).buildOval(initials,
                    AvatarColors.colorFor(savedArticle.id.hashCode()));
        }
        // The image is loaded from `imageUrl` into the article image view, with the shape
        // transform picked by the same `imageType` test as the placeholder.
        com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.c_2.f(holder.getArticleImage())
                .load(savedArticle.imageUrl);
        if (Intrinsics.areEqual(imageType, "1")) {
            int radius = ArticleViewMapper.imageInsetPx;
            request.transform(new RoundedCorners(radius));
        } else {
            request.apply(RequestOptions.circleCropTransform());
        }
        // The initials drawable serves both as the placeholder while loading and as the error
        // image, so a failed load still shows a shaped initials badge.
        request.placeholder(placeholder);
        request.error(placeholder);
        request.into(holder.getArticleImage());
        // Flags 2 forces the animate argument to false, so a full bind only sets the favorite
        // icon's selected state and never plays the favorite animation.
        BaseViewHolder.bindFavoriteState(holder, savedArticle.favorite, false, 2, null);
        // The read overlay is visible only for articles marked read.
        holder.getReadFilterView().setVisibility(savedArticle.read ? 0 : 8);
        Function1<String, Boolean> filter = this.selectedFilter;
        // A null filter counts as not selected.
        boolean isSelected = filter != null && filter.invoke(savedArticle.id).booleanValue();
        ImageView imageView = holder.getSelectedImage();
        if (isSelected) imageView.setVisibility(View.VISIBLE);
        else imageView.setVisibility(View.GONE);

        // Each position animates at most once while `lastAnimatedPosition` only grows, so
        // scrolling back up shows no animation and scrolling down to new rows does.
        if (ReaderPrefs.isListAnimEnabled(this.prefs)) {
            View view = holder.a;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            if (position > this.lastAnimatedPosition) {
                view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                        R.anim.item_animation_fall_down));
                this.lastAnimatedPosition = position;
            }
        }
    }

    @Override
    public void D(BaseViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payloads, the whole row is rebound through `C`.
        if (payloads.isEmpty()) {
            this.C(holder, position);
            return;
        }
        if (payloads.contains(FavoritePayload.INSTANCE)) {
            // The favorite state is read again from the current item rather than from the payload,
            // and flags 2 again suppresses the animation.
            BaseViewHolder.bindFavoriteState(holder, this.d.f.get(position).favorite, false, 2, null);
        } else if (payloads.contains("selected")) {
            // Selection payloads set visibility directly, without consulting `selectedFilter`.
            holder.getSelectedImage().setVisibility(0);
        } else if (payloads.contains("unselected")) {
            holder.getSelectedImage().setVisibility(8);
        }
        if (payloads.contains(ChangePayload.READ_STATE)) {
            // The read state is likewise read again from the current item.
            holder.getReadFilterView().setVisibility(this.d.f.get(position).read ? 0 : 8);
        }
    }

    @Override
    public BaseViewHolder E(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder;
        // Each lookup records its id first so a missing view can be reported by name.
        createHolder: {
            // `listType` is final, so every holder one adapter creates is of the same kind.
            if (Intrinsics.areEqual(this.listType, "list")) {
                View itemView = inflater.inflate(R.layout.item_article_saved, parent, false);
                int missingId = R.id.bang_favorite;
                SmallBangView smallBangView = (SmallBangView) ViewBindings.findChildViewById(itemView, R.id.bang_favorite);
                if (smallBangView != null) {
                    missingId = R.id.content_barrier;
                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(itemView, R.id.content_barrier);
                    if (barrier != null) {
                        missingId = R.id.content_divider;
                        View contentDivider = ViewBindings.findChildViewById(itemView, R.id.content_divider);
                        if (contentDivider != null) {
                            missingId = R.id.group_actions;
                            Group actionsGroup = (Group) ViewBindings.findChildViewById(itemView, R.id.group_actions);
                            if (actionsGroup != null) {
                                missingId = R.id.iv_article;
                                ImageView articleImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_article);
                                if (articleImage != null) {
                                    missingId = R.id.iv_favorite;
                                    ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_favorite);
                                    if (favoriteIcon != null) {
                                        missingId = R.id.ivSelectedWithImage;
                                        CircleImageView selectedImage = (CircleImageView) ViewBindings.findChildViewById(itemView,
                                                R.id.ivSelectedWithImage);
                                        if (selectedImage != null) {
                                            missingId = R.id.iv_share;
                                            ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_share);
                                            if (shareIcon != null) {
                                                missingId = R.id.iv_tags;
                                                ImageView tagsIcon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_tags);
                                                if (tagsIcon != null) {
                                                    missingId = R.id.ll_actions;
                                                    ConstraintLayout llActions = (ConstraintLayout) ViewBindings
                                                            .findChildViewById(itemView, R.id.ll_actions);
                                                    if (llActions != null) {
                                                        // The layout root is cast to `MaterialCardView`, so
                                                        // the `item_article_saved` root must be a
                                                        // `MaterialCardView` or this cast throws
                                                        // `ClassCastException`.
                                                        MaterialCardView cardView = (MaterialCardView) itemView;
                                                        missingId = R.id.read_filter;
                                                        View readFilter = ViewBindings.findChildViewById(itemView, R.id.read_filter);
                                                        if (readFilter != null) {
                                                            missingId = R.id.tv_content;
                                                            NoScrollTextView tvContent = (NoScrollTextView) ViewBindings
                                                                    .findChildViewById(itemView, R.id.tv_content);
                                                            if (tvContent != null) {
                                                                missingId = R.id.tv_domain;
                                                                TextView tvDomain = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_domain);
                                                                if (tvDomain != null) {
                                                                    missingId = R.id.tv_title;
                                                                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        // The card view is passed twice, as the binding's
                                                                        // root and as its card, so in `ListViewHolder`
                                                                        // `itemView` and `cardView` are the same object.
                                                                        CreateFeedBinding binding = new CreateFeedBinding(
                                                                                cardView, smallBangView, barrier,
                                                                                contentDivider, actionsGroup, articleImage,
                                                                                favoriteIcon, selectedImage, shareIcon,
                                                                                tagsIcon, llActions, cardView, readFilter,
                                                                                tvContent, tvDomain,
                                                                                tvTitle);
                                                                        holder = new ListViewHolder(binding);
                                                                        break createHolder;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. `missingId` still holds that lookup's
                // id, so the message names the first view missing from the layout.
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            }

            // The grid layout is checked for the same views as the list layout except
            // `content_barrier` and `ll_actions`, which `GridItemBinding` does not take.
            View gridItemView = inflater.inflate(R.layout.item_article_saved_grid, parent, false);
            int missingId = R.id.bang_favorite;
            SmallBangView bangFavorite = (SmallBangView) ViewBindings.findChildViewById(gridItemView, R.id.bang_favorite);
            if (bangFavorite != null) {
                missingId = R.id.content_divider;
                View contentDivider = ViewBindings.findChildViewById(gridItemView, R.id.content_divider);
                if (contentDivider != null) {
                    missingId = R.id.group_actions;
                    Group actionsGroup = (Group) ViewBindings.findChildViewById(gridItemView, R.id.group_actions);
                    if (actionsGroup != null) {
                        missingId = R.id.iv_article;
                        ImageView articleImage = (ImageView) ViewBindings.findChildViewById(gridItemView, R.id.iv_article);
                        if (articleImage != null) {
                            missingId = R.id.iv_favorite;
                            ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(gridItemView, R.id.iv_favorite);
                            if (favoriteIcon != null) {
                                missingId = R.id.ivSelectedWithImage;
                                CircleImageView selectedImage = (CircleImageView) ViewBindings
                                        .findChildViewById(gridItemView, R.id.ivSelectedWithImage);
                                if (selectedImage != null) {
                                    missingId = R.id.iv_share;
                                    ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(gridItemView, R.id.iv_share);
                                    if (shareIcon != null) {
                                        missingId = R.id.iv_tags;
                                        ImageView tagsIcon = (ImageView) ViewBindings.findChildViewById(gridItemView, R.id.iv_tags);
                                        if (tagsIcon != null) {
                                            // As in the list branch, the grid layout root must be
                                            // a `MaterialCardView`, and it is passed both as root
                                            // and as card.
                                            MaterialCardView cardView = (MaterialCardView) gridItemView;
                                            missingId = R.id.read_filter;
                                            View readFilter = ViewBindings.findChildViewById(gridItemView, R.id.read_filter);
                                            if (readFilter != null) {
                                                missingId = R.id.tv_content;
                                                NoScrollTextView tvContent = (NoScrollTextView) ViewBindings
                                                        .findChildViewById(gridItemView, R.id.tv_content);
                                                if (tvContent != null) {
                                                    missingId = R.id.tv_domain;
                                                    TextView domain = (TextView) ViewBindings.findChildViewById(gridItemView, R.id.tv_domain);
                                                    if (domain != null) {
                                                        missingId = R.id.tv_title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(gridItemView, R.id.tv_title);
                                                        if (title != null) {
                                                            GridItemBinding binding2 = new GridItemBinding(cardView,
                                                                    bangFavorite, contentDivider, actionsGroup, articleImage,
                                                                    favoriteIcon, selectedImage, shareIcon, tagsIcon,
                                                                    cardView, readFilter, tvContent, domain,
                                                                    title);
                                                            holder = new GridViewHolder(binding2);
                                                            break createHolder;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Same rule as the list branch: the message names the first grid view that could not
            // be found.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(gridItemView.getResources().getResourceName(missingId)));
        }

        // Throttle windows are in milliseconds: 400 for share and card clicks, 500 for favorite
        // and tags. Within a window only the first click passes, so a double tap does not fire the
        // handler twice.
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Every subscription below shares one error handler and one completion action.
        io.reactivex.rxjava3.functions.Consumer<Throwable> errorConsumer = ErrorHandlers.ERROR_CONSUMER;
        io.reactivex.rxjava3.functions.Action emptyAction = ErrorHandlers.EMPTY_ACTION;
        // R8's fourth argument (an empty onSubscribe) is in RxJava 3 the container the observers are kept in
        io.reactivex.rxjava3.disposables.DisposableContainer emptyConsumer = new io.reactivex.rxjava3.disposables.CompositeDisposable();

        // Clicks are moved to the main-thread scheduler after throttling, so the consumer always
        // touches views on the main thread.
        io.reactivex.rxjava3.core.Observable shareClicks = ViewEvents.clicks(holder.getShareIcon())
                .throttleFirst(400L, unit)
                .observeOn(Schedulers.mainThread());
        // The last `RecyclerClickConsumer` argument differs for each source (0 share, 1 favorite,
        // 2 tags, 3 card), which is how one consumer class tells the sources apart.
        Subscriptions.add(this.viewDisposables, shareClicks.subscribe(
                new RecyclerClickConsumer(holder, this, 0), errorConsumer, emptyAction, emptyConsumer));

        io.reactivex.rxjava3.core.Observable favoriteClicks = ViewEvents.clicks(holder.getFavoriteIcon())
                .throttleFirst(500L, unit)
                .observeOn(Schedulers.mainThread());
        Subscriptions.add(this.viewDisposables, favoriteClicks.subscribe(
                new RecyclerClickConsumer(holder, this, 1), errorConsumer, emptyAction, emptyConsumer));

        io.reactivex.rxjava3.core.Observable tagsClicks = ViewEvents.clicks(holder.getTagsIcon())
                .throttleFirst(500L, unit)
                .observeOn(Schedulers.mainThread());
        Subscriptions.add(this.viewDisposables, tagsClicks.subscribe(
                new RecyclerClickConsumer(holder, this, 2), errorConsumer, emptyAction, emptyConsumer));

        // The card click is observed on the whole item view through `ViewClicksObservable`
        // directly, rather than through `ViewEvents.clicks` as for the icons.
        View view = holder.a;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        Intrinsics.checkNotNull(view, "$this$clicks");
        io.reactivex.rxjava3.core.Observable cardClicks = new ViewClicksObservable(view)
                .throttleFirst(400L, unit)
                .observeOn(Schedulers.mainThread());
        Subscriptions.add(this.viewDisposables, cardClicks.subscribe(
                new RecyclerClickConsumer(holder, this, 3), errorConsumer, emptyAction, emptyConsumer));

        View longClickView = holder.a;
        Intrinsics.checkNotNullExpressionValue(longClickView, "itemView");
        // Long clicks on the item view pass through `HolderEventFunction` twice: variant 0 maps
        // each event and variant 1 filters it. Only events that survive reach `ChangeObserver`,
        // and this subscription goes into the caller's `disposable`, not `viewDisposables`.
        io.reactivex.rxjava3.core.Observable longClicks = ViewEvents.longClicks(longClickView, null, 1, null)
                .map(new HolderEventFunction(holder, 0))
                .filter(new HolderEventFunction(holder, 1));
        Subscriptions.add(this.disposable, longClicks.subscribe(
                new ChangeObserver(this), errorConsumer, emptyAction, emptyConsumer));

        return holder;
    }

    @Override
    public void I(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (ReaderPrefs.isListAnimEnabled(this.prefs)) {
            holder.a.clearAnimation();
        }
    }

    /**
     * Lets the adapter reach every view it binds through the same getters whichever layout was
     * inflated. Each subclass only stores the views from its binding.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * A flag value with no bits set. The adapter's own calls to `bindFavoriteState` pass 2
         * instead, which turns animation off.
         */
        public static final int NO_FLAGS = 0;

        /** The row's view (itemView, under the name R8 left it read). */
        public final View a;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Stored again here, so `C`, `E` and `I` reach the row view through `a`.
            this.a = itemView;
        }

        // Default-argument form: when bit 2 of flags is set, animate falls back to false.
        public static void bindFavoriteState(BaseViewHolder holder,
                                             boolean isFavorite,
                                             boolean animate,
                                             int flags,
                                             Object unused) {
            // Only bit 2 of `flags` is tested. Flags 2 with animate true gives no animation, while
            // flags 0 with animate true on a favorite plays it. The last parameter is never read.
            boolean shouldAnimate = (flags & 2) != 0 ? false : animate;
            // `setSelected` runs for both true and false, so a recycled icon never keeps the
            // previous article's favorite state.
            holder.getFavoriteIcon().setSelected(isFavorite);
            // The animation is only triggered when the article is a favorite; clearing a favorite
            // just unselects the icon.
            if (isFavorite && shouldAnimate) {
                holder.getBangFavorite().a();
            }
        }

        /**
         * Typed as a plain `View` because `C` only toggles its visibility from `showActions`.
         */
        public abstract View getActionsGroup();

        public abstract ImageView getArticleImage();

        public abstract ImageView getFavoriteIcon();

        public abstract ImageView getSelectedImage();

        public abstract ImageView getShareIcon();

        public abstract ImageView getTagsIcon();

        public abstract MaterialCardView getCardView();

        public abstract View getReadFilterView();

        /**
         * `C` sets this view's text size, text and visibility; it is hidden when the article
         * content is blank.
         */
        public abstract androidx.appcompat.widget.AppCompatTextView getContentView();

        public abstract TextView getDomainView();

        public abstract TextView getTitleView();

        /**
         * Used only by `bindFavoriteState`, and only when an animated favorite is requested.
         */
        public abstract SmallBangView getBangFavorite();
    }

    /**
     * Grid row holder: takes every view from a `GridItemBinding`, checks each for null, and keeps
     * it in a field that its getter returns unchanged.
     */
    public final class GridViewHolder extends BaseViewHolder {
        public final MaterialCardView cardView;
        public final ImageView tagsIcon;
        public final ImageView shareIcon;
        public final ImageView favoriteIcon;
        public final ImageView selectedImage;
        public final View readFilterView;
        public final androidx.appcompat.widget.AppCompatTextView contentView;
        public final TextView titleView;
        public final TextView domainView;
        public final ImageView articleImage;
        public final SmallBangView bangFavorite;
        public final View actionsGroup;

        public GridViewHolder(GridItemBinding binding) {
            // The binding root becomes `itemView`, and through `BaseViewHolder` also `a`.
            super(binding.root);
            MaterialCardView root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            TextView tvTitle = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
            titleView = tvTitle;
            androidx.appcompat.widget.AppCompatTextView tvContent = binding.tvContent;
            Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");
            contentView = tvContent;
            ImageView ivArticle = binding.ivArticle;
            Intrinsics.checkNotNullExpressionValue(ivArticle, "binding.ivArticle");
            articleImage = ivArticle;
            ImageView ivTags = binding.ivTags;
            Intrinsics.checkNotNullExpressionValue(ivTags, "binding.ivTags");
            tagsIcon = ivTags;
            ImageView ivShare = binding.ivShare;
            Intrinsics.checkNotNullExpressionValue(ivShare, "binding.ivShare");
            shareIcon = ivShare;
            ImageView ivFavorite = binding.ivFavorite;
            Intrinsics.checkNotNullExpressionValue(ivFavorite, "binding.ivFavorite");
            favoriteIcon = ivFavorite;
            SmallBangView bangFavorite1 = binding.bangFavorite;
            Intrinsics.checkNotNullExpressionValue(bangFavorite1, "binding.bangFavorite");
            bangFavorite = bangFavorite1;
            CircleImageView ivSelectedWithImage = binding.ivSelectedWithImage;
            Intrinsics.checkNotNullExpressionValue(ivSelectedWithImage, "binding.ivSelectedWithImage");
            selectedImage = ivSelectedWithImage;
            View readFilter = binding.readFilter;
            Intrinsics.checkNotNullExpressionValue(readFilter, "binding.readFilter");
            readFilterView = readFilter;
            TextView tvDomain = binding.tvDomain;
            Intrinsics.checkNotNullExpressionValue(tvDomain, "binding.tvDomain");
            domainView = tvDomain;
            // `E` builds the binding with the root passed as `materialCard` too, so `cardView` is
            // the same object as `itemView`.
            MaterialCardView materialCard = binding.materialCard;
            Intrinsics.checkNotNullExpressionValue(materialCard, "binding.materialCard");
            cardView = materialCard;
            // The actions group from the binding backs `getActionsGroup`, which `C` shows or hides
            // from `showActions`.
            Group groupActions = binding.groupActions;
            Intrinsics.checkNotNullExpressionValue(groupActions, "binding.groupActions");
            actionsGroup = groupActions;
        }

        @Override
        public View getActionsGroup() {
            return this.actionsGroup;
        }

        @Override
        public ImageView getArticleImage() {
            return this.articleImage;
        }

        @Override
        public MaterialCardView getCardView() {
            return this.cardView;
        }

        @Override
        public ImageView getFavoriteIcon() {
            return this.favoriteIcon;
        }

        @Override
        public ImageView getSelectedImage() {
            return this.selectedImage;
        }

        @Override
        public View getReadFilterView() {
            return this.readFilterView;
        }

        @Override
        public androidx.appcompat.widget.AppCompatTextView getContentView() {
            return this.contentView;
        }

        @Override
        public TextView getDomainView() {
            return this.domainView;
        }

        @Override
        public TextView getTitleView() {
            return this.titleView;
        }

        @Override
        public ImageView getShareIcon() {
            return this.shareIcon;
        }

        @Override
        public ImageView getTagsIcon() {
            return this.tagsIcon;
        }

        @Override
        public SmallBangView getBangFavorite() {
            return this.bangFavorite;
        }
    }

    /**
     * List row holder: same role as `GridViewHolder`, but its views come from a
     * `CreateFeedBinding`, whose fields are cast to their view types here.
     */
    public final class ListViewHolder extends BaseViewHolder {
        public final ImageView tagsIcon;
        public final ImageView shareIcon;
        public final ImageView favoriteIcon;
        public final ImageView selectedImage;
        public final androidx.appcompat.widget.AppCompatTextView contentView;
        public final TextView titleView;
        public final TextView domainView;
        public final ImageView articleImage;
        public final SmallBangView bangFavorite;
        public final View readFilterView;
        public final View actionsGroup;
        public final MaterialCardView cardView;

        public ListViewHolder(CreateFeedBinding binding) {
            // The root is cast to `MaterialCardView` before reaching the superclass, matching the
            // cast `E` made when it built the binding.
            super((MaterialCardView) binding.root);
            MaterialCardView root = (MaterialCardView) binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            TextView tvTitle = (TextView) binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(tvTitle, "binding.tvTitle");
            titleView = tvTitle;
            // Content is read as a `NoScrollTextView` and kept under the wider `AppCompatTextView`
            // type that `getContentView` declares.
            androidx.appcompat.widget.AppCompatTextView tvContent = (NoScrollTextView) binding.tvContent;
            Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");
            contentView = tvContent;
            ImageView ivArticle = (ImageView) binding.ivArticle;
            Intrinsics.checkNotNullExpressionValue(ivArticle, "binding.ivArticle");
            articleImage = ivArticle;
            ImageView ivTags = (ImageView) binding.ivTags;
            Intrinsics.checkNotNullExpressionValue(ivTags, "binding.ivTags");
            tagsIcon = ivTags;
            ImageView ivShare = (ImageView) binding.ivShare;
            Intrinsics.checkNotNullExpressionValue(ivShare, "binding.ivShare");
            shareIcon = ivShare;
            ImageView ivFavorite = (ImageView) binding.ivFavorite;
            Intrinsics.checkNotNullExpressionValue(ivFavorite, "binding.ivFavorite");
            favoriteIcon = ivFavorite;
            SmallBangView bangFavorite1 = (SmallBangView) binding.bangFavorite;
            Intrinsics.checkNotNullExpressionValue(bangFavorite1, "binding.bangFavorite");
            bangFavorite = bangFavorite1;
            CircleImageView ivSelectedWithImage = (CircleImageView) binding.ivSelectedWithImage;
            Intrinsics.checkNotNullExpressionValue(ivSelectedWithImage, "binding.ivSelectedWithImage");
            selectedImage = ivSelectedWithImage;
            View readFilter = (View) binding.readFilter;
            Intrinsics.checkNotNullExpressionValue(readFilter, "binding.readFilter");
            readFilterView = readFilter;
            TextView tvDomain = binding.tvDomain;
            Intrinsics.checkNotNullExpressionValue(tvDomain, "binding.tvDomain");
            domainView = tvDomain;
            Group groupActions = (Group) binding.groupActions;
            Intrinsics.checkNotNullExpressionValue(groupActions, "binding.groupActions");
            actionsGroup = groupActions;
            // `E` passed the same card as root and card, so this field and `itemView` refer to one
            // view.
            MaterialCardView materialCard = (MaterialCardView) binding.materialCard;
            Intrinsics.checkNotNullExpressionValue(materialCard, "binding.materialCard");
            cardView = materialCard;
        }

        @Override
        public MaterialCardView getCardView() {
            return this.cardView;
        }

        @Override
        public View getActionsGroup() {
            return this.actionsGroup;
        }

        @Override
        public ImageView getArticleImage() {
            return this.articleImage;
        }

        @Override
        public ImageView getFavoriteIcon() {
            return this.favoriteIcon;
        }

        @Override
        public ImageView getSelectedImage() {
            return this.selectedImage;
        }

        @Override
        public View getReadFilterView() {
            return this.readFilterView;
        }

        @Override
        public androidx.appcompat.widget.AppCompatTextView getContentView() {
            return this.contentView;
        }

        @Override
        public TextView getDomainView() {
            return this.domainView;
        }

        @Override
        public TextView getTitleView() {
            return this.titleView;
        }

        @Override
        public ImageView getShareIcon() {
            return this.shareIcon;
        }

        @Override
        public ImageView getTagsIcon() {
            return this.tagsIcon;
        }

        @Override
        public SmallBangView getBangFavorite() {
            return this.bangFavorite;
        }
    }

    /**
     * The new settings are only read by `C`, so a row shows them once it is fully bound again; `D`
     * reads none of them.
     */
    public final void updateSettings(SavedItemViewPrefs settings) {
        this.displaySettings = settings;
        this.a.b();
    }

    /** The list's events (clicks, long clicks, favourite, tag, share), for the list's screens. */
    public EventRelay<UiEvent> getEvents() {
        // Always the same relay object, so several subscribers see the same stream.
        return clickRelay;
    }

    /** The article shown at {@code position} (public, for the rows' click handlers). */
    public SavedArticle getItem(int position) {
        // Reads from `getCurrentList()`, so `position` must be within the list currently shown.
        return getCurrentList().get(position);
    }
}
