package app.feed.preview;

import androidx.lifecycle.MutableLiveData;

import com.dradedex.mrga.feature.feedpreview.FeedPreviewViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedsLoadedObserver extends Lambda implements Function1 {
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
