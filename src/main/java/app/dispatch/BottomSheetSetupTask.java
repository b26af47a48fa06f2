package app.dispatch;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.search.handlers.BottomSheetStateCallback;
import app.search.handlers.SearchFilterSelectionFragment;

/**
 * Runs once the filter selection sheet is laid out: opens the sheet fully and follows its state
 * ({@link BottomSheetStateCallback}: a drag puts it back, hiding it closes the fragment).
 */
public final class BottomSheetSetupTask implements Runnable {
    public final SearchFilterSelectionFragment fragment;

    public BottomSheetSetupTask(SearchFilterSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View view = fragment.getView();
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        View sheet = (View) view.getParent();
        if (!(sheet.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)) {
            return;
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetStateCallback(fragment, behavior));
    }
}
