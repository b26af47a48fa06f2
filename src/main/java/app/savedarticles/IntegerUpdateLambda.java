package app.savedarticles;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;

import internal.FunctionLambda;

import functions.Function1;

import core.Unit;

public final class IntegerUpdateLambda extends FunctionLambda implements Function1<Integer, Unit> {
    public final SavedArticleDetailsViewModel viewModel;

    public IntegerUpdateLambda(SavedArticleDetailsViewModel savedArticleDetailsViewModel) {
        super(1);
        this.viewModel = savedArticleDetailsViewModel;
    }

    @Override // functions.Function1
    public Unit invoke(Integer num) {
        this.viewModel.countRelay.accept(num);
        return Unit.INSTANCE;
    }
}
