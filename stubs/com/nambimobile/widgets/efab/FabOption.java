package com.nambimobile.widgets.efab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Stands in for expandable-fab's FabOption (com.nambimobile.widgets:expandable-fab, which no registry here
 * serves): one of the small buttons that an {@link ExpandableFabLayout} shows around its main button, a
 * FloatingActionButton with its icon. Only the members the code calls.
 */
public class FabOption extends FloatingActionButton {
    private Drawable fabOptionIcon;

    public FabOption(Context context) {
        super(context);
    }

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The option's icon. */
    public Drawable getFabOptionIcon() {
        return fabOptionIcon;
    }

    public void setFabOptionIcon(Drawable icon) {
        fabOptionIcon = icon;
        setImageDrawable(icon);
    }
}
