/*
 * Opens a full-screen image viewer when an image inside the reader text is tapped. onClick takes
 * the image span's source and parses it into a list of image URLs. It builds a non-cancelable
 * viewer on a translucent background, with an overlay whose action button is wired to the source
 * URL. The dialog is shown only if the list is not empty; otherwise a warning is logged.
 */
package app.savedarticles;

import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.plenary.R;

import java.util.List;

import builder.ImageViewerBuilder;
import dialog.ImageViewerDialog;
import kotlin.jvm.internal.Intrinsics;
import app.belberia.Dispatcher;
import managetags.ui.ManageTagsClickListener;
import util.ImageUrlParser;
import feature.view.widgets.ImageOverlayView;

public final class ImageUrlSpan extends URLSpan {
  public final ImageSpan span;

  public final SavedArticleReaderActivity activity;

  /**
   * The URL string only initialises the URLSpan. Clicking uses the wrapped ImageSpan's source, not
   * this URL.
   */
  public ImageUrlSpan(ImageSpan imageSpan, SavedArticleReaderActivity savedArticleReaderActivity, String str) {
    super(str);
    this.span = imageSpan;
    this.activity = savedArticleReaderActivity;
  }

  @Override // android.text.style.URLSpan, android.text.style.ClickableSpan
  public void onClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    String source = this.span.getSource();
    // An image span without a source makes the click do nothing.
    if (source != null) {
      SavedArticleReaderActivity savedArticleReaderActivity = this.activity;
      Intrinsics.checkNotNullParameter(savedArticleReaderActivity, "activity");
      Intrinsics.checkNotNullParameter(source, "imageUrl");
      // ImageUrlParser.parse decides how many images the viewer gets from the single source
      // string.
      List<? extends String> parse = ImageUrlParser.parse(source);
      Dispatcher dispatcher = new Dispatcher(savedArticleReaderActivity);
      ImageViewerBuilder imageViewerBuilder = new ImageViewerBuilder(parse, dispatcher);
      // The viewer is built with cancelable set to false.
      imageViewerBuilder.cancelable = false;
      ImageOverlayView imageOverlayView = new ImageOverlayView(savedArticleReaderActivity, null, 0, 6);
      Intrinsics.checkNotNullParameter(source, "imageUrl");
      // The overlay's action button gets its own listener that carries the source URL.
      imageOverlayView.binding.actionButton.setOnClickListener(new ManageTagsClickListener(imageOverlayView, source));
      imageViewerBuilder.overlayView = imageOverlayView;
      imageViewerBuilder.backgroundColor = ContextCompat.getColor(savedArticleReaderActivity, R.color.trans_black);
      ImageViewerDialog<String> imageViewerDialog = new ImageViewerDialog<>(savedArticleReaderActivity, imageViewerBuilder);
      // An empty image list would leave the viewer with nothing to show. In that case it logs a
      // warning under the library name as tag and does not open.
      if (!imageViewerBuilder.images.isEmpty()) {
        imageViewerDialog.animateOpen = true;
        imageViewerDialog.dialog.show();
      } else {
        Log.w(savedArticleReaderActivity.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
      }
    }
  }
}
