/*
 * A one-argument Kotlin function that wraps a List in a Content view state and pushes it into the
 * view model's state relay. Because it is a BehaviorRelay, current observers receive it and later
 * subscribers get this latest state replayed. The function returns Unit.
 */
package notifications;

import com.dradedex.mrga.feature.notifications.NotificationSettingsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxrelay3.BehaviorRelay;
import kotlin.Unit;

public final class SubscribeListFunction extends Lambda implements Function1 {
  public SubscribeListFunction(final NotificationSettingsViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke(Object value) {
    // A non-List argument throws ClassCastException here.
    final List it = (List) value;
    final BehaviorRelay<NotificationSettingsViewModel.ViewState> state = this.viewModel.state;
    // A null list fails this check, so no state is emitted for it.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    state.accept(new NotificationSettingsViewModel.ViewState.Content(it));
    return Unit.INSTANCE;
  }

  public final NotificationSettingsViewModel viewModel;
}
