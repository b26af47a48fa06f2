// Stand-in for StfalconImageViewer's builder data (the stand-in BuilderData in stubs) under the first commit's
// renamed name builder.ImageViewerBuilder: cancelable = usePageIndicator (the dialog hands them on).
package builder;

import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import java.util.List;

public class ImageViewerBuilder<T> extends BuilderData<T> {
    public boolean cancelable = true;

    public ImageViewerBuilder(List<T> images, ImageLoader<T> imageLoader) {
        super(images, imageLoader);
    }
}
