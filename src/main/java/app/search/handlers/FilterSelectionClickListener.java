/*
 * Handles two buttons of the filter sheet with one class, choosing the behaviour by the kind given
 * at construction. Kind 0 reads the view model's current state and stores what recount() makes of
 * it. Any other kind submits the current state and then dismisses the sheet.
 */
package app.search.handlers;

import android.view.View;

import com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel;
import kotlin.jvm.internal.Intrinsics;

/*
 * View.OnClickListener for a SearchFilterSelectionFragment: kind 0 replaces the view state
 * with the one derived by recount(), any other kind submits the state and closes the sheet.
 */
public final class FilterSelectionClickListener implements View.OnClickListener {

    public final int kind;

    public final SearchFilterSelectionFragment fragment;

    public FilterSelectionClickListener(SearchFilterSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SearchFilterSelectionFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchFilterSelectionViewModel viewModel = fragment.getViewModel();
                SearchFilterSelectionViewModel.ViewState viewState = viewModel.state.getValue();
                SearchFilterSelectionViewModel.ViewState newViewState;
                // With no state yet, nothing is stored and the click has no effect.
                if (viewState == null) {
                    newViewState = null;
                } else {
                    newViewState = viewState.recount();
                }
                if (newViewState != null) {
                    // The state is written back only when recount() returned one.
                    viewModel.state.setValue(newViewState);
                }
                return;
            }
            default: {
                SearchFilterSelectionFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SearchFilterSelectionViewModel.ViewState viewState = fragment.getViewModel().state.getValue();
                // Submitting is skipped when there is no state, but dismiss below still runs, so
                // the sheet closes even then.
                if (viewState != null) {
                    viewState.submit();
                }
                fragment.dismiss();
                return;
            }
        }
    }
}
