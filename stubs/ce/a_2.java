// Stand-in for StfalconImageViewer's builder data (the stand-in BuilderData in stubs) under the first commit's
// renamed name ce.a_2: a = backgroundColor, b = overlayView, d = usePageIndicator; h = images (the dialog hands them
// on).
package ce;

import android.graphics.Color;
import android.view.View;

import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import java.util.List;

public class a_2<T> extends BuilderData<T> {
    public int a = Color.BLACK;
    public View b;
    public boolean d = true;
    public final List<T> h;

    public a_2(List<T> images, ImageLoader<T> imageLoader) {
        super(images, imageLoader);
        this.h = images;
    }
}
