/*
 * Binds a view model and forwards every List it is given straight into that view model's
 * highlights relay, returning Unit so it fits a Kotlin function slot.
 */
package app.savedarticles;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import functions.Function1;

import kotlin.Unit;

public final class ListUpdateLambda extends Lambda<Unit> implements Function1<List, Unit> {
    public final SavedArticleDetailsViewModel viewModel;

    public ListUpdateLambda(SavedArticleDetailsViewModel savedArticleDetailsViewModel) {
        super(1);
        this.viewModel = savedArticleDetailsViewModel;
    }

    @Override // functions.Function1
    public Unit invoke(List list) {
        // The list is passed on as received, with no filtering or null check.
        this.viewModel.highlightsRelay.accept(list);
        return Unit.INSTANCE;
    }
}
