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

    /** ExpandableFabLayout.close, by its renamed name: folds the options away (hides each {@link FabOption}). */
    public void C() {
        for (int i = 0; i < getChildCount(); i++) {
            android.view.View child = getChildAt(i);
            if (child instanceof FabOption) {
                child.setVisibility(GONE);
            }
        }
    }
}
