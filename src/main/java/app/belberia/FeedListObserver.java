package app.belberia;

import androidx.lifecycle.t_2;

import com.dradedex.mrga.feature.subscriptions.recommendations.feed.BelbeRiaViewModel;

import gg.l_2;

import hg.i_2;

import java.util.List;

import k3.f_2;

import wf.p_2;

public final class FeedListObserver extends i_2 implements l_2 {
    public final BelbeRiaViewModel viewModel;

    public FeedListObserver(BelbeRiaViewModel belbeRiaViewModel) {
        super(1);
        this.viewModel = belbeRiaViewModel;
    }

    @Override
    public final Object b(Object obj) {
        List list = (List) obj;
        t_2<BelbeRiaViewModel.BelbeRiaState> state = this.viewModel.mutableState;
        f_2.d(list, "it");
        state.j(new BelbeRiaViewModel.BelbeRiaState.BelbeRiaContent(list));
        return p_2.a;
    }
}
