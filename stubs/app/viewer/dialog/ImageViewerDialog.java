// Stand-in for StfalconImageViewer's ImageViewerDialog (the stand-in in stubs) under the first commit's renamed name
// app.viewer.dialog.ImageViewerDialog: animateOpen = whether it animates its opening; it hands the builder's fields
// on before it shows.
package app.viewer.dialog;

import android.content.Context;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class ImageViewerDialog<T> extends com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog<T> {
    /** Whether the viewer animates its opening (the stand-in viewer opens without animation). */
    public boolean animateOpen;

    public ImageViewerDialog(Context context, app.viewer.builder.ImageViewerBuilder<T> builder) {
        super(context, handOn(builder));
    }

    private static <T> BuilderData<T> handOn(app.viewer.builder.ImageViewerBuilder<T> builder) {
        builder.usePageIndicator = builder.shouldZoom;
        builder.overlayView = builder.customOverlayView;
        builder.backgroundColor = builder.backgroundColorRes;
        builder.imageView = builder.startView;
        return builder;
    }
}
