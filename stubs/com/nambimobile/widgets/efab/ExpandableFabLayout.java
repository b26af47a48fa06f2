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

    /** The options start folded away; a tap on the main button unfolds them, or folds them when they show. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        C();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ExpandableFab) {
                getChildAt(i).setOnClickListener(v -> {
                    boolean open = false;
                    for (int j = 0; j < getChildCount(); j++) {
                        open |= getChildAt(j) instanceof FabOption && getChildAt(j).getVisibility() == VISIBLE;
                    }
                    for (int j = 0; j < getChildCount(); j++) {
                        if (getChildAt(j) instanceof FabOption) getChildAt(j).setVisibility(open ? GONE : VISIBLE);
                    }
                });
            }
        }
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
