package com.nambimobile.widgets.efab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Stands in for expandable-fab's ExpandableFab (com.nambimobile.widgets:expandable-fab, which no registry here
 * serves): the main button of an {@link ExpandableFabLayout}, a FloatingActionButton with its icon. Only the
 * members the code calls.
 */
public class ExpandableFab extends FloatingActionButton {
    private Drawable efabIcon;

    public ExpandableFab(Context context) {
        super(context);
    }

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The button's icon. */
    public Drawable getEfabIcon() {
        return efabIcon;
    }

    public void setEfabIcon(Drawable icon) {
        efabIcon = icon;
        setImageDrawable(icon);
    }

    /** FloatingActionButton.hide, by its renamed name: the list hides the button while articles are selected. */
    public void i() {
        hide();
    }

    /** FloatingActionButton.show, by its renamed name: the list brings the button back. */
    public void p() {
        show();
    }
}
