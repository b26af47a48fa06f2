package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dradedex.mrga.feature.view.NoScrollTextView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;
import xyz.hanks.library.bang.SmallBangView;

/** Views of {@code item_article_saved_grid} (a saved article in the grid layout of the saved list). */
public final class GridItemBinding implements ViewBinding {
    public final MaterialCardView root;
    public final SmallBangView bangFavorite;
    public final View contentDivider;
    public final Group groupActions;
    public final ImageView ivArticle;
    public final ImageView ivFavorite;
    public final CircleImageView ivSelectedWithImage;
    public final ImageView ivShare;
    public final ImageView ivTags;
    public final MaterialCardView materialCard;
    public final View readFilter;
    public final NoScrollTextView tvContent;
    public final TextView tvDomain;
    public final TextView tvTitle;

    public GridItemBinding(MaterialCardView root, SmallBangView bangFavorite, View contentDivider, Group groupActions,
            ImageView ivArticle, ImageView ivFavorite, CircleImageView ivSelectedWithImage, ImageView ivShare,
            ImageView ivTags, MaterialCardView materialCard, View readFilter, NoScrollTextView tvContent,
            TextView tvDomain, TextView tvTitle) {
        this.root = root;
        this.bangFavorite = bangFavorite;
        this.contentDivider = contentDivider;
        this.groupActions = groupActions;
        this.ivArticle = ivArticle;
        this.ivFavorite = ivFavorite;
        this.ivSelectedWithImage = ivSelectedWithImage;
        this.ivShare = ivShare;
        this.ivTags = ivTags;
        this.materialCard = materialCard;
        this.readFilter = readFilter;
        this.tvContent = tvContent;
        this.tvDomain = tvDomain;
        this.tvTitle = tvTitle;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
