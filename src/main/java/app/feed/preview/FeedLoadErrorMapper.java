/*
 * Turns a load failure into an Error UI state on the view model. UnknownHostException maps to
 * network_error, SocketTimeoutException or TimeoutException to timeout_error, and any other
 * Throwable to something_went_wrong. Both timeout types are tested because SocketTimeoutException
 * is an IOException, not a TimeoutException.
 */
package app.feed.preview;

import com.dradedex.mrga.feature.feedpreview.FeedPreviewViewModel;

import functions.Function1;

import lambdas.FunctionLambda;

import kotlin.Unit;

import runtime.Intrinsics;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public final class FeedLoadErrorMapper extends FunctionLambda implements Function1 {
  public final FeedPreviewViewModel viewModel;

  public FeedLoadErrorMapper(final FeedPreviewViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(final Object o) {
    final Throwable it = (Throwable) o;
    Intrinsics.checkNotNullParameter(it, "it");
    Intrinsics.checkNotNullParameter(it, "<this>");
    viewModel.state.setValue(new FeedPreviewViewModel.UiState.Error(it instanceof UnknownHostException ? com.dradedex.plenary.R.string.network_error : ((it instanceof SocketTimeoutException) || (it instanceof TimeoutException)) ? com.dradedex.plenary.R.string.timeout_error : com.dradedex.plenary.R.string.something_went_wrong));
    return Unit.INSTANCE;
  }
}
