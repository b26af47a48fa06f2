/*
 * Holds the views of one inflated article item. The constructor passes the binding's root and the
 * shared FeedItems to FeedViewHolder, then copies each child view from ArticleItemBinding into a
 * final field. Every override returns one of those fields, so code written against FeedViewHolder
 * reaches this layout's views through the base accessors. Because the fields are final, each
 * accessor returns the same view for the holder's whole life.
 */
package app.feed.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.Group;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import app.binding.ArticleItemBinding;

import xyz.hanks.library.bang.SmallBangView;

/**
 * Declared final, so the mapping from base accessors to this layout's views cannot be changed by
 * subclassing.
 */
public final class ArticleViewHolder extends FeedViewHolder {

    public final TextView titleView;
    public final TextView timeView;
    public final AppCompatTextView contentView;

    public final ImageView articleImage;
    public final ImageView openWebViewIcon;
    public final ImageView selectedWithImage;
    public final ImageView selectedWithoutImage;

    public final ImageView favoriteIcon;
    public final SmallBangView favoriteBang;
    public final ImageView saveIcon;
    public final View readFilter;
    public final TextView feedNameView;
    public final ImageView previewIcon;
    public final ImageView optionsIcon;
    public final MaterialCardView cardView;
    public final ImageView playIcon;
    public final Group actionsGroup;
    public final ImageView podcastIcon;
    public final ShimmerFrameLayout saveShimmer;


    /**
     * binding.root is read first for the base constructor, so a null binding throws there before
     * any field is set.
     */
    public ArticleViewHolder(ArticleItemBinding binding, FeedItems feedItems) {
        super(binding.root, feedItems);

        titleView = binding.tvTitle;
        timeView = binding.tvTime;
        contentView = binding.tvContent;

        articleImage = binding.ivArticle;
        openWebViewIcon = binding.ivOpenWebView;
        selectedWithImage = binding.ivSelectedWithImage;
        selectedWithoutImage = binding.ivSelectedWithoutImage;

        favoriteIcon = binding.ivFavorite;
        favoriteBang = binding.bangFavorite;
        saveIcon = binding.ivSave;
        readFilter = binding.readFilter;
        feedNameView = binding.tvFeedName;
        previewIcon = binding.ivPreview;
        optionsIcon = binding.ivOptions;
        cardView = binding.materialCard;
        playIcon = binding.ivPlay;
        actionsGroup = binding.groupActions;
        podcastIcon = binding.ivPodcast;
        saveShimmer = binding.ivSaveShimmer;
    }

    @Override
    public TextView getBodyView() {
        return titleView;
    }

    @Override
    public TextView getDateView() {
        return timeView;
    }

    /**
     * The read-status accessor returns the feed-name text, not a separate status view.
     */
    @Override
    public TextView getReadStatusView() {
        return feedNameView;
    }

    @Override
    public AppCompatTextView getContentText() {
        return contentView;
    }

    @Override
    public ImageView getArticleImage() {
        return articleImage;
    }

    @Override
    public ImageView getBookmarkIcon() {
        return favoriteIcon;
    }

    /**
     * The pin accessor returns the open-web-view icon from the binding.
     */
    @Override
    public ImageView getPinIcon() {
        return openWebViewIcon;
    }

    /**
     * The mark accessor returns the options icon.
     */
    @Override
    public ImageView getMarkIcon() {
        return optionsIcon;
    }

    @Override
    public ImageView getPlayIcon() {
        return playIcon;
    }

    @Override
    public ImageView getSourceIcon() {
        return podcastIcon;
    }

    /**
     * The tag accessor returns the preview icon, and the select accessor below returns the save
     * icon.
     */
    @Override
    public ImageView getTagIcon() {
        return previewIcon;
    }

    @Override
    public ImageView getSelectIcon() {
        return saveIcon;
    }

    @Override
    public ImageView getPrimaryImage() {
        return selectedWithImage;
    }

    @Override
    public ImageView getSecondaryImage() {
        return selectedWithoutImage;
    }

    /**
     * Returns the actions Group, typed as its ConstraintHelper base, so callers see only that
     * type.
     */
    @Override
    public ConstraintHelper getLayout() {
        return actionsGroup;
    }

    @Override
    public MaterialCardView getCard() {
        return cardView;
    }

    /**
     * The content-view accessor returns the read filter view; the content text comes from
     * getContentText instead.
     */
    @Override
    public View getContentView() {
        return readFilter;
    }

    @Override
    public ShimmerFrameLayout getShimmerLayout() {
        return saveShimmer;
    }

    @Override
    public SmallBangView getBangView() {
        return favoriteBang;
    }
}
