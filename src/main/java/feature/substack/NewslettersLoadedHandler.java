package feature.substack;

import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersVm;

import java.util.List;

import gg.Function1;

import hg.Lambda;

import wf.Unit;

public final class NewslettersLoadedHandler extends Lambda implements Function1<List<? extends SubstackNewsletter>, Unit> {
    public final SubstackNewslettersVm viewModel;

    public NewslettersLoadedHandler(SubstackNewslettersVm substackNewslettersVm) {
        super(1);
        this.viewModel = substackNewslettersVm;
    }

    @Override // gg.Function1
    public final Unit invoke(List<? extends SubstackNewsletter> list) {
        List<? extends SubstackNewsletter> list2 = list;
        SubstackNewslettersVm substackNewslettersVm = this.viewModel;
        substackNewslettersVm.newsletters.j(list2);
        substackNewslettersVm.allNewsletters = list2;
        return Unit.INSTANCE;
    }
}
