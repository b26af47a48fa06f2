package com.dradedex.mrga.feature.widget.create;

import com.dradedex.plenary.R;

/**
 * The four kinds of home-screen widget, each with its layout (the flipper's turns its pages by itself when
 * auto-scroll is on). The screen that configures each kind is [app.widget.WidgetTypeScreens].
 */
public enum WidgetType {
    LIST,
    GRID,
    STACK,
    FLIPPER;

    /** The layout of the widget's frame (header, article list, premium and empty views). */
    public int getLayoutRes(boolean autoScroll) {
        switch (this) {
            case GRID:
                return R.layout.widget_grid;
            case STACK:
                return R.layout.widget_stack;
            case FLIPPER:
                return autoScroll ? R.layout.widget_flipper_auto : R.layout.widget_flipper;
            case LIST:
            default:
                return R.layout.widget_list;
        }
    }

    /** The configuration screen of this kind of widget ({@link app.widget.WidgetTypeScreensKt}). */
    public Class<? extends android.app.Activity> getActivityClass() {
        return app.widget.WidgetTypeScreensKt.getActivityClass(this);
    }

    /** The picture of this kind of widget that its configuration screen shows. */
    public int previewImage() {
        switch (this) {
            case GRID:
                return R.drawable.widget_preview_grid;
            case STACK:
                return R.drawable.widget_preview_stack;
            case FLIPPER:
                return R.drawable.widget_preview_flipper;
            case LIST:
            default:
                return R.drawable.widget_preview_list;
        }
    }
}
