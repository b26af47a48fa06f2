package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class PreviewBinding implements ViewBinding {
  public final View rootView;

  public final ImageView previewImage;

  /** The overlay's action (share) button: the same view as {@link #previewImage}. */
  public final ImageView actionButton;

  /** The same button as the image viewer's helper names it (its click opens the image, see ManageTagsClickListener). */
  public final ImageView closeButton;

  /**
   * All three image fields name one view, so a click listener set through any of them replaces one
   * set through another.
   */
  public PreviewBinding(View rootView, ImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.actionButton = previewImage;
    this.closeButton = previewImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
