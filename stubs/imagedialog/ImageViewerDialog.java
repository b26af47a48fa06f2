// Stand-in for StfalconImageViewer's ImageViewerDialog (the stand-in in stubs) under the first commit's renamed
// name imagedialog.ImageViewerDialog.
package imagedialog;

import android.content.Context;

public class ImageViewerDialog<T> extends com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog<T> {
    public ImageViewerDialog(Context context, imageviewer.ImageViewerBuilder<T> builder) {
        super(context, builder);
    }
}
