/*
 * Rx completion action that signals the view model's finishedEvent: kind 0 sends true and any
 * other kind sends false. EditFeedObserver kind 5 reads this to choose between the delete and edit
 * messages.
 */
package editfeed;

import com.dradedex.mrga.feature.editfeed.EditFeedViewModel;

import io.reactivex.rxjava3.functions.Action;

public final class ViewModelFlagRunnable implements Action {
    public final int kind;
    public final EditFeedViewModel viewModel;

    public ViewModelFlagRunnable(EditFeedViewModel editFeedViewModel, int kind) {
        this.kind = kind;
        this.viewModel = editFeedViewModel;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            this.viewModel.finishedEvent.accept(Boolean.TRUE);
        } else {
            EditFeedViewModel editFeedViewModel = this.viewModel;
            editFeedViewModel.finishedEvent.accept(Boolean.FALSE);
        }
    }
}
