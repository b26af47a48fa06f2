/*
 * Kotlin callback that posts each Integer it receives to the view model's mutableCount LiveData;
 * because it uses postValue it may be called from a background thread, and the value arrives on
 * the main thread.
 */
package app.subscriptions;

import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionCountLambda extends Lambda implements Function1 {

    public final ManageSubscriptionsViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Integer num = (Integer) obj;
        this.viewModel.mutableCount.postValue(num);
        return Unit.INSTANCE;
    }

    public SubscriptionCountLambda(ManageSubscriptionsViewModel manageSubscriptionsViewModel) {
        super(1);
        this.viewModel = manageSubscriptionsViewModel;
    }
}
