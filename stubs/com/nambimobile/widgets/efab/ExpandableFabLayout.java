package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stands in for expandable-fab's ExpandableFabLayout (com.nambimobile.widgets:expandable-fab, which no registry
 * here serves): the CoordinatorLayout that holds an {@link ExpandableFab}. Only the members the code calls.
 */
public class ExpandableFabLayout extends CoordinatorLayout {
    public ExpandableFabLayout(Context context) {
        super(context);
    }

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
