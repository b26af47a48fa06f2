package notifications;

import com.dradedex.mrga.feature.notifications.NotificationSettingsViewModel;

import java.util.List;

import lambdas.Function1;
import closures.FunctionLambda;
import runtime.Intrinsics;
import relay.MutableValue;
import values.Unit;

public final class SubscribeListFunction extends FunctionLambda implements Function1 {
  public SubscribeListFunction(final NotificationSettingsViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object value) {
    final List it = (List) value;
    final MutableValue<NotificationSettingsViewModel.ViewState> state = this.viewModel.state;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    state.set(new NotificationSettingsViewModel.ViewState.Content(it));
    return Unit.INSTANCE;
  }

  public final NotificationSettingsViewModel viewModel;
}
