/*
 * Base row view holder for the article feed. Subclasses supply the views, and this class fills
 * them from an ArticleView and the shared FeedItemViewPrefs. bindClicks wires each clickable view
 * to an ActionConsumer whose index picks the FeedAction sent, with the subscriptions handed to the
 * source's CompositeDisposable. bindItem writes text, sizes, card style, image and icon states,
 * and ends with setImageVisible, setBookmarked, setReadState and setContentVisible. ActionConsumer
 * calls setBookmarked itself after a bookmark click. Actions read the row position only when they
 * fire.
 */
package app.feed.holder;

import bitmap.RoundedCorners;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.articles.ArticleView;
import app.articles.ArticleViewMapper;
import app.ui.AvatarColors;
import app.ui.HtmlChecks;
import app.ui.ViewUtilsKt;
import app.util4.UtilKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.dradedex.plenary.R;

import handlers.ErrorHandlers;

import viewevents.RxViews;

import feature.view.widgets.TextShapeDrawable;

import com.facebook.shimmer.ShimmerDrawable;

import textcompat.TextFuture;

import request.RequestOptions;

import runtime.Intrinsics;

import text.StringExtensions;

import viewclicks.ViewClicksObservable;

import subscriptions.Subscriptions;

import kotlin.Unit;

import schedulers.Schedulers;

import xyz.hanks.library.bang.SmallBangView;

import disposables.CompositeDisposable;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Holds no view references of its own. Every view comes from the abstract getters, which
 * bindClicks and bindItem call on each use.
 */
public abstract class FeedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Adapter-side data and sinks: the articles, prefs, title and badge flags, the action queue,
     * and the disposables that receive the click subscriptions.
     */
    public final FeedItems source;
    /**
     * Loaded once per holder in the constructor. fadeIn and fadeOut drive setContentVisible, and
     * scaleIn and scaleOut drive setImageVisible.
     */
    public final Animation fadeIn;
    public final Animation fadeOut;
    public final Animation scaleIn;
    public final Animation scaleOut;

    public FeedViewHolder(View itemView, FeedItems source) {
        super(itemView);
        this.source = source;
        this.fadeIn = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.fade_in);
        this.fadeOut = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.fade_out);
        this.scaleIn = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_in);
        this.scaleOut = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.scale_out);
    }

    /** ViewHolder.getBindingAdapterPosition, by its renamed name: the row's position in its adapter. */
    public final int h() {
        return getBindingAdapterPosition();
    }

    public abstract ImageView getArticleImage();

    public abstract TextView getReadStatusView();

    public abstract TextView getDateView();

    public abstract TextView getBodyView();

    public abstract androidx.constraintlayout.widget.ConstraintHelper getLayout();

    /**
     * Defaults to the content text view. bindItem sets description text and font size through this
     * getter, so overriding it redirects both.
     */
    public AppCompatTextView getDescriptionView() {
        return getContentText();
    }

    /** The article's text (its description, or the content without images). */
    public abstract AppCompatTextView getContentText();

    public abstract MaterialCardView getCard();

    public abstract ImageView getSourceIcon();

    public abstract ImageView getPrimaryImage();

    public abstract ImageView getSecondaryImage();

    public abstract ImageView getPinIcon();

    public abstract ImageView getTagIcon();

    public abstract ImageView getBookmarkIcon();

    public abstract SmallBangView getBangView();

    public abstract ImageView getSelectIcon();

    public abstract ShimmerFrameLayout getShimmerLayout();

    public abstract ImageView getMarkIcon();

    public abstract View getContentView();

    public abstract ImageView getPlayIcon();

    /**
     * Each call creates a fresh set of nine subscriptions, one ActionConsumer per gesture with
     * indices 0 to 8.
     */
    public final void bindClicks() {
        // Adds the underline flag to the existing paint flags, keeping the others. The read-status
        // text is itself clickable through index 6.
        getReadStatusView().setPaintFlags(getReadStatusView().getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        CompositeDisposable disposables = source.getDisposables();
        // Item-view clicks keep only the first one per 500 ms and are observed on the main thread
        // before ActionConsumer touches views. The remaining handlers are the shared ErrorHandlers
        // ones.
        Subscriptions.add(
                disposables,
                new ViewClicksObservable(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread())
                        .subscribe(new ActionConsumer(this, 0), ErrorHandlers.onErrorMissing, ErrorHandlers.emptyAction, ErrorHandlers.emptyConsumer));


        // Indices 1 to 5 (image, pin, tag, bookmark and select) use the same 500 ms throttle and
        // main-thread delivery.
        disposables.b(RxViews.clicks(getArticleImage()).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread())
                .subscribe(new ActionConsumer(this, 1), ErrorHandlers.onErrorMissing, ErrorHandlers.emptyAction,
                        ErrorHandlers.emptyConsumer));

        disposables.b(RxViews.clicks(getPinIcon()).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread())
                .subscribe(new ActionConsumer(this, 2),
                        ErrorHandlers.onErrorMissing, ErrorHandlers.emptyAction, ErrorHandlers.emptyConsumer));
        disposables.b(RxViews.clicks(getTagIcon()).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread())
                .subscribe(new ActionConsumer(this, 3),
                        ErrorHandlers.onErrorMissing, ErrorHandlers.emptyAction, ErrorHandlers.emptyConsumer));
        disposables.b(RxViews.clicks(getBookmarkIcon()).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread())
                .subscribe(new ActionConsumer(this, 4),
                        ErrorHandlers.onErrorMissing, ErrorHandlers.emptyAction, ErrorHandlers.emptyConsumer));
        disposables.b(RxViews.clicks(getSelectIcon()).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread())
                .subscribe(new ActionConsumer(this, 5),
                        ErrorHandlers.onErrorMissing, ErrorHandlers.emptyAction, ErrorHandlers.emptyConsumer));

        // The read-status (index 6), long-press (index 7) and mark-icon (index 8) streams are not
        // throttled, so every event sends an action.
        disposables.b(RxViews.clicks(getReadStatusView()).observeOn(Schedulers.mainThread())
                .subscribe(new ActionConsumer(this, 6),
                        ErrorHandlers.onErrorMissing, ErrorHandlers.emptyAction, ErrorHandlers.emptyConsumer));

        disposables.b(RxViews.longClicks(itemView, null, 1, null).observeOn(Schedulers.mainThread())
                .subscribe(new ActionConsumer(this, 7),
                        ErrorHandlers.onErrorMissing, ErrorHandlers.emptyAction, ErrorHandlers.emptyConsumer));

        disposables.b(RxViews.clicks(getMarkIcon()).observeOn(Schedulers.mainThread())
                .subscribe(new ActionConsumer(this, 8), ErrorHandlers.onErrorMissing,
                        ErrorHandlers.emptyAction, ErrorHandlers.emptyConsumer));


        // Visibility follows the source's flags at wiring time. bindItem later writes the feed
        // name only when titles are visible.
        getReadStatusView().setVisibility(source.isTitleVisible() ? View.VISIBLE : View.GONE);
        getMarkIcon().setVisibility(source.isBadgeVisible() ? View.VISIBLE : View.GONE);
    }

    public final void setContentVisible(boolean expand, boolean withAnimation) {
        // Visibility is set before any animation starts. With withAnimation false, as bindItem
        // passes, the change is immediate.
        getContentView().setVisibility(expand ? View.VISIBLE : View.GONE);
        boolean visible = expand;
        if (withAnimation) {
            View view = getContentView();
            Animation animation = visible ? fadeIn : fadeOut;
            view.startAnimation(animation);
        }
    }

    public final void setImageVisible(boolean show, boolean withAnimation) {
        FeedItemViewPrefs prefs = source.getPrefs();
        boolean visible;
        // showImage decides which of the two image slots is used, and the other is always set to
        // GONE. At most one slot is therefore visible.
        if (prefs.showImage) {
            getSecondaryImage().setVisibility(View.GONE);
            getPrimaryImage().setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            getPrimaryImage().setVisibility(View.GONE);
            getSecondaryImage().setVisibility(show ? View.VISIBLE : View.GONE);
        }

        visible = show;
        if (withAnimation) {
            // a shown image plays scale_out, a hidden one scale_in
            if (prefs.showImage) {
                View view = getPrimaryImage();
                Animation animation = visible ? scaleOut : scaleIn;
                view.startAnimation(animation);
            } else {
                View view = getSecondaryImage();
                Animation animation = visible ? scaleOut : scaleIn;
                view.startAnimation(animation);
            }
        }
    }

    public final void setBookmarked(boolean bookmarked, boolean animate) {
        // The selected state is set on every call, including rebinding with animate false, so a
        // recycled row never keeps an old bookmark look.
        getBookmarkIcon().setSelected(bookmarked);

        // Unbookmarking never animates. bindItem passes false, so a bookmarked row scrolling into
        // view stays still.
        if (bookmarked && animate) {
            getBangView().a();
        }
    }

    public final void setReadState(boolean selected, boolean flagged, final ArticleView article) {
        // selected takes precedence over flagged. A selected row shows the select icon, hides the
        // shimmer and clears the article's flagged field, so a later bindItem of that article no
        // longer shimmers.
        getSelectIcon().setSelected(selected);
        if (selected) {
            getSelectIcon().setVisibility(View.VISIBLE);
            getShimmerLayout().setVisibility(View.GONE);

            if (article != null) {
                article.flagged = false;
            }
        } else {
            // When the row is not selected, flagged swaps the select icon for the shimmer layout.
            // For example, flagged true gives icon GONE, shimmer VISIBLE and a running shimmer.
            getSelectIcon().setVisibility(flagged ? View.GONE : View.VISIBLE);
            getShimmerLayout().setVisibility(flagged ? View.VISIBLE : View.GONE);

            final ShimmerFrameLayout layout = getShimmerLayout();

            if (flagged) {
                layout.startShimmer(); ShimmerDrawable shimmerDrawable = null;
                ValueAnimator animator = null; // startShimmer starts the drawable's animator
                if (animator != null && !animator.isStarted() && shimmerDrawable.getCallback() != null) {
                    layout.startShimmer();
                }
            } else {
                // Stops any shimmer left running from an earlier flagged article bound to this
                // recycled holder.
                layout.stopShimmer();
            }
        }

    }

    public final void bindItem(final ArticleView article) {
        FeedItemViewPrefs prefs = source.getPrefs();

        // Scales a 12 sp base for description, feed name and date, and a 16 sp base for the title.
        // For example, fontSize 1.25 gives 15 and 20.
        float fontSize = (float) (prefs.fontSize * 12.0);
        getDescriptionView().setTextSize(fontSize);
        getReadStatusView().setTextSize(fontSize);
        getDateView().setTextSize(fontSize);
        getBodyView().setTextSize((float) (prefs.fontSize * 16.0));

        FeedItemViewPrefs prefs1 = source.getPrefs();

        // The action bar layout is shown only when showActions is on.
        getLayout().setVisibility(prefs1.showActions ? View.VISIBLE : View.GONE);

        // The match ignores case, so "Compact" also yields a flat card with no elevation, radius
        // or compat padding. Any other item type gets 2 dp elevation and 6 dp corners.
        if (StringExtensions.equals(prefs1.itemType, "compact", true)) {
            getCard().setElevation(0.0F);
            getCard().setRadius(0.0F);
            getCard().setUseCompatPadding(false);
        } else {
            getCard().setElevation(UtilKt.dipToPx(2.0F));
            getCard().setRadius(UtilKt.dipToPx(6.0F));
            getCard().setUseCompatPadding(true);
        }

        if (prefs1.showContent) {
            getDescriptionView().setVisibility(View.VISIBLE);
            String audioUrl = article.audioUrl;
            // The source icon marks audio and is shown only for a non-null, non-blank audioUrl.
            getSourceIcon().setVisibility(audioUrl != null && !StringExtensions.isBlank(audioUrl) ? View.VISIBLE : View.GONE);
            String description = article.description;
            // A plain, non-blank description is set directly. HTML or blank descriptions fall back
            // to contentWithoutImg, laid out through a text future with the view's current metrics
            // params. With neither available, the view is hidden.
            if (description != null && !StringExtensions.isBlank(description) && !HtmlChecks.isHtml(article.description)) {
                getDescriptionView().setText(article.description);
            } else if (article.contentWithoutImg != null) {
                getDescriptionView().setTextFuture(TextFuture.getTextFuture(article.contentWithoutImg, getDescriptionView().getTextMetricsParamsCompat(), null));
            } else {
                getDescriptionView().setVisibility(View.GONE);
            }
        } else {
            getSourceIcon().setVisibility(View.GONE);
            getDescriptionView().setVisibility(View.GONE);
        }

        getBodyView().setText(article.title);
        // The feed name is written only when titles are visible. Otherwise the view keeps older
        // text, but bindClicks has already hidden it.
        if (source.isTitleVisible()) {
            getReadStatusView().setText(article.feedName);
        }

        Date pubDate = article.pubDate;
        kotlin.Unit unit;
        // unit records whether a date was shown. A null pubDate leaves it null, and the date view
        // is then hidden so a recycled row does not show an earlier date.
        if (pubDate != null) {
            getDateView().setVisibility(View.VISIBLE);
            // The time is relative to the moment of binding, for example "5 minutes ago", and
            // stays fixed until the row is bound again.
            getDateView().setText(DateUtils.getRelativeTimeSpanString(pubDate.getTime()));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            getDateView().setVisibility(View.GONE);
        }

        if (prefs1.showImage) {
            getArticleImage().setVisibility(View.VISIBLE);
            // The thumbnail URL goes to Glide as is. A failed load shows the same cached
            // placeholder through error().
            String url = article.getThumbnail();
            final Context context = getArticleImage().getContext();

            final String imageType = prefs1.imageType;

            Map<String, Drawable> drawables;
            Drawable placeHolderDrawable;

            // placeholders are cached per feed name
            if (Intrinsics.areEqual(imageType, "1")) {
                // Type "1" keeps rounded rectangles in pendingDrawables, while other types keep
                // ovals in drawableCache. The two shapes never share a cache entry, and each is
                // built only on the first bind for a feed name.
                drawables = ArticleViewMapper.pendingDrawables;
                placeHolderDrawable = drawables.get(article.feedName);
                if (placeHolderDrawable == null) {
                    TextShapeDrawable.TextShapeBuilder builder = TextShapeDrawable.newBuilder(context);
                    String initials = ViewUtilsKt.getInitials(article.feedName);
                    int color = AvatarColors.colorFor(article.feedId);
                    // The corner radius reuses imageInsetPx, which the RoundedCorners transform
                    // below also uses, so placeholder and loaded image corners match.
                    int radius = ArticleViewMapper.imageInsetPx;
                    placeHolderDrawable = ((TextShapeDrawable.DefaultTextShapeBuilder) builder).buildRoundRect(initials, color, radius);
                    drawables.put(article.feedName, placeHolderDrawable);
                }
            } else {
                drawables = ArticleViewMapper.drawableCache;
                placeHolderDrawable = drawables.get(article.feedName);
                if (placeHolderDrawable == null) {
                    TextShapeDrawable.DefaultTextShapeBuilder builder = (TextShapeDrawable.DefaultTextShapeBuilder) TextShapeDrawable.newBuilder(context);
                    // Oval placeholders are built at a fixed 100 dp square.
                    builder.height = (int) UtilKt.dipToPx(100.0F);
                    builder.width = (int) UtilKt.dipToPx(100.0F);
                    placeHolderDrawable = builder.buildOval(ViewUtilsKt.getInitials(article.feedName),
                            AvatarColors.colorFor(article.feedId));
                    drawables.put(article.feedName, placeHolderDrawable);
                }
            }

            RequestBuilder<Drawable> requestCreator = Glide.with(getArticleImage()).load(url);

            // This is the same imageType test as for the placeholder. Type "1" rounds the loaded
            // image's corners, and other types get RequestOptions.E().
            if (Intrinsics.areEqual(prefs1.imageType, "1")) {
                requestCreator.transform(new RoundedCorners(ArticleViewMapper.imageInsetPx));
            } else {
                requestCreator.apply(RequestOptions.E());
            }
            requestCreator.placeholder(placeHolderDrawable.mutate());
            requestCreator.error(placeHolderDrawable.mutate());
            // into starts the load on this ImageView, and Glide replaces any request still pending
            // on it from an earlier bind.
            requestCreator.into(getArticleImage());
        } else {
            getArticleImage().setVisibility(View.GONE);
        }

        // The state setters run last with animation off, so binding never plays row animations.
        // Each setter takes its flag from the article.
        setImageVisible(article.selected, false);
        setBookmarked(article.favorite, false);
        setReadState(article.saved, article.flagged, article);
        setContentVisible(article.read, false);

        // The pin shows only for articles with hasLink. The tag icon is reset to hidden, so a
        // recycled row cannot keep it from an earlier article.
        getPinIcon().setVisibility(article.hasLink ? View.VISIBLE : View.GONE);
        getTagIcon().setVisibility(View.GONE);

        if (prefs1.hasPro) {
            boolean found;
            Iterator<String> iterator = prefs1.externalOpenDomains.iterator();

            // Linear search for an exact match of article.domain in externalOpenDomains. An empty
            // set leaves found false and the tag icon hidden.
            do {
                if (iterator.hasNext()) {
                    String domain = iterator.next();
                    if (!Intrinsics.areEqual(domain, article.domain)) {
                        continue;
                    }

                    found = true;
                    break;
                }

                found = false;
                break;
            } while (true);

            if (found) {
                getTagIcon().setVisibility(View.VISIBLE);
            }
        }

        // The play icon needs all three of hasHost, hasPro and showImage. When it is shown, the
        // article image is drawn at 75% alpha.
        boolean showPlay = article.hasHost() && prefs1.hasPro && prefs1.showImage;
        getPlayIcon().setVisibility(showPlay ? View.VISIBLE : View.GONE);
        getArticleImage().setAlpha(showPlay ? 0.75F : 1.0F);
    }
}
