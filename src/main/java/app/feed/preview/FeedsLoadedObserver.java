/*
 * Publishes loaded feeds: invoked with the loaded List, it wraps it in UiState.Content and sets it
 * on the view model's state. FeedLoadErrorMapper writes the same LiveData, so whichever of the two
 * runs last decides what the screen shows. setValue is the LiveData main-thread setter, so this
 * must run on the main thread.
 */
package app.feed.preview;

import androidx.lifecycle.MutableLiveData;

import com.dradedex.mrga.feature.feedpreview.FeedPreviewViewModel;

import functions.Function1;

import lambdas.FunctionLambda;

import kotlin.Unit;

import runtime.Intrinsics;

import java.util.List;

public final class FeedsLoadedObserver extends FunctionLambda implements Function1 {
  public final FeedPreviewViewModel viewModel;

  public FeedsLoadedObserver(final FeedPreviewViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(final Object o) {
    final List list = (List) o;
    final MutableLiveData<FeedPreviewViewModel.UiState>
            state = this.viewModel.state;
    Intrinsics.checkNotNullExpressionValue(list, "it");
    state.setValue(new FeedPreviewViewModel.UiState.Content(list));
    return Unit.INSTANCE;
  }
}
