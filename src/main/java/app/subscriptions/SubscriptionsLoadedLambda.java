/*
 * Kotlin callback run with the loaded list of categories and feeds: it keeps the list on the view
 * model as categoryAndFeeds and posts it as content.
 */
package app.subscriptions;

import androidx.lifecycle.MutableLiveData;

import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionsLoadedLambda extends Lambda implements Function1 {
    public SubscriptionsLoadedLambda(ManageSubscriptionsViewModel manageSubscriptionsViewModel) {
        super(1);
        this.viewModel = manageSubscriptionsViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        ManageSubscriptionsViewModel viewModel = this.viewModel;
        // The list is stored before the state is posted, so anything that reads categoryAndFeeds
        // after the content arrives sees the same list.
        viewModel.categoryAndFeeds = list;
        MutableLiveData<ManageSubscriptionsViewModel.ManageSubscriptionsState> mutableLiveData = viewModel.mutableState;
        // Content built with the default value for the search flag
        mutableLiveData.postValue(new ManageSubscriptionsViewModel.ManageSubscriptionsState.ManageSubscriptionsContent(list, false, 2));
        return Unit.INSTANCE;
    }

    public final ManageSubscriptionsViewModel viewModel;
}
