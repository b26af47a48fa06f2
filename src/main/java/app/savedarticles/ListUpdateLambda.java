package app.savedarticles;

import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleDetailsViewModel;

import java.util.List;

import internal.FunctionLambda;

import functions.Function1;

import core.Unit;

public final class ListUpdateLambda extends FunctionLambda implements Function1<List, Unit> {
    public final SavedArticleDetailsViewModel viewModel;

    public ListUpdateLambda(SavedArticleDetailsViewModel savedArticleDetailsViewModel) {
        super(1);
        this.viewModel = savedArticleDetailsViewModel;
    }

    @Override // functions.Function1
    public Unit invoke(List list) {
        this.viewModel.highlightsRelay.accept(list);
        return Unit.INSTANCE;
    }
}
