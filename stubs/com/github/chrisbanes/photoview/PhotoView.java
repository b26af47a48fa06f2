/*
 * Stands in for com.github.chrisbanes.photoview.PhotoView of PhotoView (JitPack, not served here): an image
 * view that reports drags to its OnViewDragListener and lets its parent take edge swipes when allowed. This
 * stand-in does not zoom, so its scale stays 1.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private OnViewDragListener dragListener;
    private boolean allowParentInterceptOnEdge = true;
    private float lastX;
    private float lastY;

    public PhotoView(Context context) {
        super(context);
    }

    public float getScale() {
        return 1.0f;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentInterceptOnEdge = allow;
    }

    public void setOnViewDragListener(OnViewDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(!allowParentInterceptOnEdge);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragListener != null) {
                    dragListener.onDrag(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
