// Stand-in for StfalconImageViewer's ImageViewerDialog (the stand-in in stubs) under the first commit's renamed name
// dialog.ImageViewerDialog: animateOpen = whether it animates its opening; it hands the builder's fields on before it
// shows.
package dialog;

import android.content.Context;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class ImageViewerDialog<T> extends com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog<T> {
    /** Whether the viewer animates its opening (the stand-in viewer opens without animation). */
    public boolean animateOpen;

    public ImageViewerDialog(Context context, builder.ImageViewerBuilder<T> builder) {
        super(context, handOn(builder));
    }

    private static <T> BuilderData<T> handOn(builder.ImageViewerBuilder<T> builder) {
        builder.usePageIndicator = builder.cancelable;
        return builder;
    }
}
