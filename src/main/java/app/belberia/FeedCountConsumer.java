/*
 * Callback holding a BelbeRiaViewModel that publishes each Integer it receives as the model's
 * count through mutableCount.setValue, so it must run on the main thread; a null count is passed
 * on without any check.
 */
package app.belberia;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FeedCountConsumer extends Lambda implements Function1 {
    public final BelbeRiaViewModel viewModel;

    public FeedCountConsumer(BelbeRiaViewModel belbeRiaViewModel) {
        super(1);
        this.viewModel = belbeRiaViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer count = (Integer) obj;
        BelbeRiaViewModel belbeRiaViewModel = this.viewModel;
        belbeRiaViewModel.mutableCount.setValue(count);
        return Unit.INSTANCE;
    }
}
