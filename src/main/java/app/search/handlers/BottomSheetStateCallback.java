/*
 * Keeps a filter bottom sheet from being dragged and tells its fragment when it is hidden. Each
 * state change the behavior reports is checked: a drag is undone by setting the same behavior back
 * to expanded, and a hide calls the fragment's onHidden.
 */
package app.search.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/*
 * Bottom sheet callback of a SearchFilterSelectionFragment.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BottomSheetBehavior<View> behavior;

    public final SearchFilterSelectionFragment fragment;

    public BottomSheetStateCallback(
            SearchFilterSelectionFragment fragment,
            BottomSheetBehavior<View> behavior) {
        super();
        this.fragment = fragment;
        this.behavior = behavior;
    }

    /**
     * Slide offsets are not used.
     */
    @Override
    public void onSlide(View view, float slideOffset) {
    }

    @Override
    public void onStateChanged(View view, int newState) {
        // Dragging (1) puts the sheet back to expanded (3); hidden (5) is passed to the fragment.
        if (newState != 1) {
            if (newState == 5) {
                fragment.onHidden();
            }
        } else {
            behavior.setState(3);
        }
    }
}
