/*
 * Answers whether a given link is in the view model's current selected-links value. The view model
 * is fetched from the fragment on every call, so each answer follows the selection at that moment.
 * A null link fails the not-null check and throws.
 */
package app.saved.list;

import com.dradedex.mrga.feature.savedarticles.SavedArticlesViewModel;

import gg.Function1;
import hg.FunctionLambda;
import java.util.Objects;
import k3.Intrinsics;

// Tells whether a link is among the selected items.
public final class SavedLinkPredicate extends FunctionLambda implements Function1 {

    public final SavedArticlesFragment fragment;

    public SavedLinkPredicate(SavedArticlesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object arg) {
        String link = (String) arg;
        Intrinsics.checkNotNullParameter(link, "it");
        SavedArticlesFragment fragment = this.fragment;
        int defaultTab = SavedArticlesFragment.DEFAULT_TAB;
        SavedArticlesViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(link, "link");
        return viewModel.selectedItemLinks.getValue().contains(link);
    }
}
