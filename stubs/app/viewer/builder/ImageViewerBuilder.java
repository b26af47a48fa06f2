// Stand-in for StfalconImageViewer's builder data (the stand-in BuilderData in stubs) under the first commit's
// renamed name app.viewer.builder.ImageViewerBuilder: shouldZoom = usePageIndicator, customOverlayView = overlayView,
// backgroundColorRes = backgroundColor, startView = imageView (the dialog hands them on).
package app.viewer.builder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import java.util.List;

public class ImageViewerBuilder<T> extends BuilderData<T> {
    public boolean shouldZoom = true;
    public View customOverlayView;
    public int backgroundColorRes = Color.BLACK;
    public ImageView startView;

    public ImageViewerBuilder(List<T> images, ImageLoader<T> imageLoader) {
        super(images, imageLoader);
    }
}
