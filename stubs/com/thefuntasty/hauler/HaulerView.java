/*
 * Stands in for hauler's HaulerView (com.thefuntasty.hauler, served by no Maven registry): the container of a
 * screen that is dismissed by dragging it up or down. The app uses it only as the root view type of a layout,
 * so a FrameLayout does its job.
 */
package com.thefuntasty.hauler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class HaulerView extends FrameLayout {

    public HaulerView(Context context) {
        super(context);
    }

    public HaulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HaulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
