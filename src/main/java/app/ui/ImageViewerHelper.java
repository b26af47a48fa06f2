/*
 * Opens the full-screen image viewer dialog for one image URL. The URL is parsed into the image
 * list, which goes into a builder along with the page indicator turned off, the trans_black colour
 * as background and an overlay view whose close button gets its own listener. The builder is then
 * handed to ImageViewerDialog. The dialog is shown only when parsing yields at least one image;
 * otherwise a warning is logged and nothing appears.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.dradedex.plenary.R;

import java.util.List;

import app.belberia.Dispatcher;
import feature.view.widgets.ImageOverlayView;
import imagedialog.ImageViewerDialog;
import images.ImageUrlParser;
import imageviewer.ImageViewerBuilder;
import kotlin.jvm.internal.Intrinsics;
import managetags.ui.ManageTagsClickListener;

/**
 * Shows the full-screen image viewer for a single image URL.
 */
public final class ImageViewerHelper {

    public static final ImageViewerHelper INSTANCE = new ImageViewerHelper();

    public final void showImageViewer(Activity activity, String imageUrl, ImageView imageView) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        final String imageUrl_ = imageUrl;
        Intrinsics.checkNotNullParameter(imageUrl_, "imageUrl");
        // Each call parses afresh and the helper keeps no state between calls, so the single
        // INSTANCE serves every caller.
        final List images = ImageUrlParser.parse(imageUrl_);
        final Dispatcher dispatcher = new Dispatcher(activity);
        final ImageViewerBuilder builder = new ImageViewerBuilder(images, dispatcher);
        builder.usePageIndicator = false;
        final ImageOverlayView overlayView = new ImageOverlayView(activity, null, 0, 6);
        final String imageURL = imageUrl_;
        Intrinsics.checkNotNullParameter(imageURL, "imageUrl");
        overlayView.binding.closeButton.setOnClickListener(new ManageTagsClickListener(overlayView, imageURL));
        builder.overlayView = overlayView;
        builder.backgroundColor = ContextCompat.getColor(activity, R.color.trans_black);
        // Only override imageView if explicitly provided
        if (imageView != null) {
            builder.imageView = imageView;
        }
        final ImageViewerDialog viewer = new ImageViewerDialog(activity, builder);
        if (!builder.images.isEmpty()) {
            viewer.isFullScreen = true;
            viewer.dialog.show();
        } else {
            Log.w(activity.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
    }
}
