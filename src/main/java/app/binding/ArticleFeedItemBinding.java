/*
 * Inflates the article feed row layout and binds each of its views to a typed field. inflate first
 * creates the card without attaching it and attaches it to the parent only on request. It then
 * looks up the child views one id at a time, and the first one missing aborts the bind with an
 * exception naming that id. When every view is found, the constructor stores each view twice:
 * under a descriptive name and under a copy named after its layout id. The two fields point to the
 * same object, so row code may use either name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.dradedex.mrga.feature.view.NoScrollTextView;
import com.dradedex.plenary.R;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.hanks.library.bang.SmallBangView;

import androidx.viewbinding.ViewBindings;

public final class ArticleFeedItemBinding implements ViewBinding {
  /**
   * The inflated root card. cardView, root and materialCard all hold this same object.
   */
  public final MaterialCardView rootCard;

  public final SmallBangView bangFavorite;

  public final Group actionsGroup;

  public final ImageView articleImage;

  public final ImageView favoriteButton;

  public final ImageView openWebViewButton;

  public final ImageView optionsButton;

  public final ImageView playButton;

  public final ImageView podcastImage;

  public final ImageView previewImage;

  public final ImageView saveButton;

  public final ShimmerFrameLayout saveShimmer;

  public final CircleImageView selectedWithImage;

  public final CircleImageView selectedWithoutImage;

  /**
   * The root card itself, taken by casting the inflated root rather than by an id lookup.
   */
  public final MaterialCardView cardView;

  public final View readFilter;

  public final NoScrollTextView contentText;

  public final TextView feedNameText;

  public final TextView timeText;

  public final TextView titleText;

  /* The same views by their layout ids' names, as the row holders use them. */
  public final MaterialCardView root;
  public final TextView tvTitle;
  public final TextView tvTime;
  public final NoScrollTextView tvContent;
  public final ImageView ivArticle;
  public final ImageView ivPodcast;
  public final ImageView ivOpenWebView;
  public final CircleImageView ivSelectedWithImage;
  public final CircleImageView ivSelectedWithoutImage;
  public final ImageView ivFavorite;
  public final ImageView ivSave;
  public final TextView tvFeedName;
  public final ImageView ivPreview;
  public final ImageView ivOptions;
  public final MaterialCardView materialCard;
  public final ImageView ivPlay;
  public final Group groupActions;
  public final ShimmerFrameLayout ivSaveShimmer;

  /**
   * Stores each view under both of its names. Because the fields are final and set only here, the
   * two names can never drift apart.
   */
  public ArticleFeedItemBinding(MaterialCardView rootCard, SmallBangView bangFavorite,
      Barrier barrier, View contentDivider, Group actionsGroup, ImageView articleImage,
      ImageView favoriteButton, ImageView openWebViewButton, ImageView optionsButton,
      ImageView playButton, ImageView podcastImage, ImageView previewImage, ImageView saveButton,
      ShimmerFrameLayout saveShimmer, CircleImageView selectedWithImage,
      CircleImageView selectedWithoutImage, ConstraintLayout actionsLayout,
      MaterialCardView cardView, View readFilter, FrameLayout savedContainer,
      NoScrollTextView contentText, TextView feedNameText, TextView timeText, TextView titleText) {
    this.rootCard = rootCard;
    this.bangFavorite = bangFavorite;
    this.actionsGroup = actionsGroup;
    this.articleImage = articleImage;
    this.favoriteButton = favoriteButton;
    this.openWebViewButton = openWebViewButton;
    this.optionsButton = optionsButton;
    this.playButton = playButton;
    this.podcastImage = podcastImage;
    this.previewImage = previewImage;
    this.saveButton = saveButton;
    this.saveShimmer = saveShimmer;
    this.selectedWithImage = selectedWithImage;
    this.selectedWithoutImage = selectedWithoutImage;
    this.cardView = cardView;
    this.readFilter = readFilter;
    this.contentText = contentText;
    this.feedNameText = feedNameText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.root = rootCard;
    this.tvTitle = titleText;
    this.tvTime = timeText;
    this.tvContent = contentText;
    this.ivArticle = articleImage;
    this.ivPodcast = podcastImage;
    this.ivOpenWebView = openWebViewButton;
    this.ivSelectedWithImage = selectedWithImage;
    this.ivSelectedWithoutImage = selectedWithoutImage;
    this.ivFavorite = favoriteButton;
    this.ivSave = saveButton;
    this.tvFeedName = feedNameText;
    this.ivPreview = previewImage;
    this.ivOptions = optionsButton;
    this.materialCard = cardView;
    this.ivPlay = playButton;
    this.groupActions = actionsGroup;
    this.ivSaveShimmer = saveShimmer;
  }

  @Override
  public View getRoot() {
    return rootCard;
  }

  /**
   * parent supplies the layout params for the inflated card. When attachToParent is true, parent
   * must be non-null, because addView is called on it.
   */
  public static ArticleFeedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false always returns the card itself, not the parent, so the
    // casts and lookups below work on the row's own root in both modes.
    View root = inflater.inflate(R.layout.item_article_feed, parent, false);
    // Attaching happens before the lookups. If a view is missing, the card is already in the
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Each lookup sets id first, so the error names the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw below. The return
    // inside the block runs only after all twenty lookups succeed.
    missingId: {
      id = R.id.bang_favorite;
      SmallBangView bangFavorite = (SmallBangView) ViewBindings.findChildViewById(root, id);
      if (bangFavorite == null) {
        break missingId;
      }

      // barrier, content_divider, ll_actions and saved_container are looked up like the others. A
      // layout without any of them fails to bind, even though no field exposes them.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.content_divider;
      View contentDivider = ViewBindings.findChildViewById(root, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.group_actions;
      Group actionsGroup = (Group) ViewBindings.findChildViewById(root, id);
      if (actionsGroup == null) {
        break missingId;
      }

      // The ids mix styles, such as ivArticle, ivPlay, tvFeedName and tvTime next to iv_favorite
      // and tv_title. Each lookup must use exactly the id written in the layout.
      id = R.id.ivArticle;
      ImageView articleImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView favoriteButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.iv_open_web_view;
      ImageView openWebViewButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (openWebViewButton == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView playButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_podcast;
      ImageView podcastImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (podcastImage == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView saveButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.iv_save_shimmer;
      ShimmerFrameLayout saveShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(root, id);
      if (saveShimmer == null) {
        break missingId;
      }

      id = R.id.ivSelectedWithImage;
      CircleImageView selectedWithImage = (CircleImageView) ViewBindings.findChildViewById(root, id);
      if (selectedWithImage == null) {
        break missingId;
      }

      id = R.id.ivSelectedWithoutImage;
      CircleImageView selectedWithoutImage = (CircleImageView) ViewBindings.findChildViewById(root, id);
      if (selectedWithoutImage == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      ConstraintLayout actionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // This cast needs no lookup and cannot fail for want of an id. It assumes the layout's root
      // is a MaterialCardView, as the return below also does.
      MaterialCardView cardView = (MaterialCardView) root;

      id = R.id.read_filter;
      View readFilter = ViewBindings.findChildViewById(root, id);
      if (readFilter == null) {
        break missingId;
      }

      id = R.id.saved_container;
      FrameLayout savedContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (savedContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The cast fixes tv_content's layout type. If the layout declared a plain TextView, this
      // line would throw ClassCastException instead of the missing-view error.
      NoScrollTextView contentText = (NoScrollTextView) ViewBindings.findChildViewById(root, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvFeedName;
      TextView feedNameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (feedNameText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = (TextView) ViewBindings.findChildViewById(root, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several arguments
      // share a type, such as the nine ImageViews, so a swap would still compile but wire the
      // wrong views.
      return new ArticleFeedItemBinding((MaterialCardView) root, bangFavorite, barrier,
          contentDivider, actionsGroup, articleImage, favoriteButton, openWebViewButton,
          optionsButton, playButton, podcastImage, previewImage, saveButton, saveShimmer,
          selectedWithImage, selectedWithoutImage, actionsLayout, cardView, readFilter,
          savedContainer, contentText, feedNameText, timeText, titleText);
    }
    // id still holds the id of the lookup that failed. For example, if iv_save is absent, every
    // earlier lookup has passed and the message ends in id/iv_save.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
