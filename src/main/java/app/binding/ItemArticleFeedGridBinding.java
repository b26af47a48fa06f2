package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.dradedex.mrga.feature.view.NoScrollTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;
import xyz.hanks.library.bang.SmallBangView;

/** Views of {@code item_article_feed_grid} (an article in the grid and magazine layouts of the list). */
public final class ItemArticleFeedGridBinding extends ArticleItemBinding {
    public final Barrier barrier;
    public final View contentDivider;
    public final LinearLayout llActions;
    public final FrameLayout savedContainer;
    public final Space spaceActions;

    public ItemArticleFeedGridBinding(MaterialCardView rootView, SmallBangView bangFavorite, Barrier barrier,
            View contentDivider, Group groupActions, ImageView ivArticle, ImageView ivFavorite,
            ImageView ivOpenWebView, ImageView ivOptions, ImageView ivPlay, ImageView ivPodcast,
            ImageView ivPreview, ImageView ivSave, ShimmerFrameLayout ivSaveShimmer,
            CircleImageView ivSelectedWithImage, CircleImageView ivSelectedWithoutImage, LinearLayout llActions,
            MaterialCardView materialCard, View readFilter, FrameLayout savedContainer, Space spaceActions,
            NoScrollTextView tvContent, TextView tvFeedName, TextView tvTime, TextView tvTitle) {
        super(rootView, bangFavorite, groupActions, ivArticle, ivFavorite, ivOpenWebView, ivOptions, ivPlay,
                ivPodcast, ivPreview, ivSave, ivSaveShimmer, ivSelectedWithImage, ivSelectedWithoutImage,
                materialCard, readFilter, tvContent, tvFeedName, tvTime, tvTitle);
        this.barrier = barrier;
        this.contentDivider = contentDivider;
        this.llActions = llActions;
        this.savedContainer = savedContainer;
        this.spaceActions = spaceActions;
    }
}
