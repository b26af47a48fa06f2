/*
 * Takes a loaded list of newsletters and stores it in the wrapped view model twice: once as the
 * observable newsletters value and once in the plain allNewsletters field.
 */
package feature.substack;

import com.dradedex.mrga.feature.assistant.substack.SubstackNewslettersVm;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class NewslettersLoadedHandler extends Lambda<Unit> implements Function1<List<? extends SubstackNewsletter>, Unit> {
    public final SubstackNewslettersVm viewModel;

    public NewslettersLoadedHandler(SubstackNewslettersVm substackNewslettersVm) {
        super(1);
        this.viewModel = substackNewslettersVm;
    }

    @Override // gg.Function1
    public final Unit invoke(List<? extends SubstackNewsletter> list) {
        List<? extends SubstackNewsletter> list2 = list;
        SubstackNewslettersVm substackNewslettersVm = this.viewModel;
        // The observable value is set first, so its observers run while allNewsletters may still
        // hold the previous list.
        substackNewslettersVm.newsletters.setValue(list2);
        // After this line both fields refer to the same list object.
        substackNewslettersVm.allNewsletters = list2;
        return Unit.INSTANCE;
    }
}
