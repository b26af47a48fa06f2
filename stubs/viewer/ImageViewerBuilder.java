// Stand-in for StfalconImageViewer's builder data (the stand-in BuilderData in stubs) under the first commit's
// renamed name viewer.ImageViewerBuilder: animated = usePageIndicator, transitionView = imageView (the dialog hands
// them on).
package viewer;

import android.widget.ImageView;

import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import java.util.List;

public class ImageViewerBuilder<T> extends BuilderData<T> {
    public boolean animated = true;
    public ImageView transitionView;

    public ImageViewerBuilder(List<T> images, ImageLoader<T> imageLoader) {
        super(images, imageLoader);
    }
}
