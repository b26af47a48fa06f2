/*
 * On every drag, lets the parent take over edge swipes only while the photo's scale is exactly
 * 1.0f; at scale 2.0f it passes false, so the drag keeps panning the photo.
 */
package app.drag;

import com.github.chrisbanes.photoview.OnViewDragListener;
import com.github.chrisbanes.photoview.PhotoView;

public final class DragViewListener implements OnViewDragListener {
    public final PhotoView dragView;

    public DragViewListener(PhotoView dragView) {
        this.dragView = dragView;
    }

    @Override
    public final void onDrag(float f, float f2) {
        this.dragView.setAllowParentInterceptOnEdge(Float.valueOf(this.dragView.getScale()).floatValue() == 1.0f);
    }
}
