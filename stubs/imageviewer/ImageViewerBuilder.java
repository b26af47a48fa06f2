// Stand-in for StfalconImageViewer's builder data (the stand-in BuilderData in stubs) under the first commit's
// renamed name imageviewer.ImageViewerBuilder.
package imageviewer;

import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import java.util.List;

public class ImageViewerBuilder<T> extends BuilderData<T> {
    public ImageViewerBuilder(List<T> images, ImageLoader<T> imageLoader) {
        super(images, imageLoader);
    }
}
