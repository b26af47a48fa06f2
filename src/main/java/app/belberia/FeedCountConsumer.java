package app.belberia;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;

import gg.l_2;

import hg.i_2;

import wf.p_2;

public final class FeedCountConsumer extends i_2 implements l_2 {
    public final BelbeRiaViewModel viewModel;

    public FeedCountConsumer(BelbeRiaViewModel belbeRiaViewModel) {
        super(1);
        this.viewModel = belbeRiaViewModel;
    }

    @Override
    public final Object b(Object obj) {
        Integer count = (Integer) obj;
        BelbeRiaViewModel belbeRiaViewModel = this.viewModel;
        belbeRiaViewModel.mutableCount.j(count);
        return p_2.a;
    }
}
