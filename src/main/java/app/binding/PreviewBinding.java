package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class PreviewBinding implements ViewBinding {
  public final View rootView;

  public final ImageView previewImage;

  public PreviewBinding(View rootView, ImageView previewImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
