// Stand-in for StfalconImageViewer's ImageViewerDialog (the stand-in in stubs) under the first commit's renamed name
// viewerdialog.ImageViewerDialog: opened = whether it animates its opening; it hands the builder's fields on before
// it shows.
package viewerdialog;

import android.content.Context;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class ImageViewerDialog<T> extends com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog<T> {
    /** Whether the viewer animates its opening (the stand-in viewer opens without animation). */
    public boolean opened;

    public ImageViewerDialog(Context context, viewer.ImageViewerBuilder<T> builder) {
        super(context, handOn(builder));
    }

    private static <T> BuilderData<T> handOn(viewer.ImageViewerBuilder<T> builder) {
        builder.usePageIndicator = builder.animated;
        builder.imageView = builder.transitionView;
        return builder;
    }
}
