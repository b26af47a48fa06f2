package app.drag;

import n4.h_2;
import n4.j_2;

public final class DragViewListener implements h_2 {
    public final j_2 dragView;

    public DragViewListener(j_2 dragView) {
        this.dragView = dragView;
    }

    @Override
    public final void a(float f, float f2) {
        this.dragView.setAllowParentInterceptOnEdge(Float.valueOf(this.dragView.getScale()).floatValue() == 1.0f);
    }
}
