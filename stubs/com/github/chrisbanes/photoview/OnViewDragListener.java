/*
 * Stands in for com.github.chrisbanes.photoview.OnViewDragListener of PhotoView (JitPack, not served here):
 * told of each drag of the image by (dx, dy) pixels.
 */
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
