/*
 * Callback holding a BelbeRiaViewModel that wraps each received list in a content state and sets
 * it on mutableState. Unlike Dispatcher's kind-0 path, it does not store the list in the model's
 * feeds field.
 */
package app.belberia;

import androidx.lifecycle.MutableLiveData;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class FeedListObserver extends Lambda implements Function1 {
    public final BelbeRiaViewModel viewModel;

    public FeedListObserver(BelbeRiaViewModel belbeRiaViewModel) {
        super(1);
        this.viewModel = belbeRiaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        MutableLiveData<BelbeRiaViewModel.BelbeRiaState> state = this.viewModel.mutableState;
        // A null list throws here, before the state is touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        state.setValue(new BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent(list));
        return Unit.INSTANCE;
    }
}
