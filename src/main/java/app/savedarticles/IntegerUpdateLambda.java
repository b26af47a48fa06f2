/*
 * A one-argument function bound to a view model that pushes each Integer it receives into the view
 * model's count relay, then returns Unit.
 */
package app.savedarticles;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;

import kotlin.jvm.internal.Lambda;

import functions.Function1;

import kotlin.Unit;

public final class IntegerUpdateLambda extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final SavedArticleDetailsViewModel viewModel;

    public IntegerUpdateLambda(SavedArticleDetailsViewModel savedArticleDetailsViewModel) {
        // The arity passed to Lambda is 1, matching invoke's single Integer parameter.
        super(1);
        this.viewModel = savedArticleDetailsViewModel;
    }

    @Override // functions.Function1
    public Unit invoke(Integer num) {
        this.viewModel.countRelay.accept(num);
        return Unit.INSTANCE;
    }
}
