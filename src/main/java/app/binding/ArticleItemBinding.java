package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dradedex.mrga.feature.view.NoScrollTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import xyz.hanks.library.bang.SmallBangView;

/**
 * The views of an article row that {@code ArticleViewHolder} binds, shared by the row's forms (the grid
 * form, {@link ItemArticleFeedGridBinding}, adds its own views).
 */
public class ArticleItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final SmallBangView bangFavorite;
    public final Group groupActions;
    public final ImageView ivArticle;
    public final ImageView ivFavorite;
    public final ImageView ivOpenWebView;
    public final ImageView ivOptions;
    public final ImageView ivPlay;
    public final ImageView ivPodcast;
    public final ImageView ivPreview;
    public final ImageView ivSave;
    public final ShimmerFrameLayout ivSaveShimmer;
    public final ImageView ivSelectedWithImage;
    public final ImageView ivSelectedWithoutImage;
    public final MaterialCardView materialCard;
    public final View readFilter;
    public final NoScrollTextView tvContent;
    public final TextView tvFeedName;
    public final TextView tvTime;
    public final TextView tvTitle;

    public ArticleItemBinding(MaterialCardView root, SmallBangView bangFavorite, Group groupActions,
            ImageView ivArticle, ImageView ivFavorite, ImageView ivOpenWebView, ImageView ivOptions,
            ImageView ivPlay, ImageView ivPodcast, ImageView ivPreview, ImageView ivSave,
            ShimmerFrameLayout ivSaveShimmer, ImageView ivSelectedWithImage, ImageView ivSelectedWithoutImage,
            MaterialCardView materialCard, View readFilter, NoScrollTextView tvContent, TextView tvFeedName,
            TextView tvTime, TextView tvTitle) {
        this.root = root;
        this.bangFavorite = bangFavorite;
        this.groupActions = groupActions;
        this.ivArticle = ivArticle;
        this.ivFavorite = ivFavorite;
        this.ivOpenWebView = ivOpenWebView;
        this.ivOptions = ivOptions;
        this.ivPlay = ivPlay;
        this.ivPodcast = ivPodcast;
        this.ivPreview = ivPreview;
        this.ivSave = ivSave;
        this.ivSaveShimmer = ivSaveShimmer;
        this.ivSelectedWithImage = ivSelectedWithImage;
        this.ivSelectedWithoutImage = ivSelectedWithoutImage;
        this.materialCard = materialCard;
        this.readFilter = readFilter;
        this.tvContent = tvContent;
        this.tvFeedName = tvFeedName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
