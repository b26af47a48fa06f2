package app.background;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;

import java.util.List;

import functions.Function1;
import lambdas.FunctionLambda;
import lang.Unit;
import relays.MutableValue;
import runtime.Intrinsics;

public final class CategoriesListLambda extends FunctionLambda implements Function1 {
    public final ManageCategoriesViewModel viewModel;

    public CategoriesListLambda(ManageCategoriesViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        MutableValue<ManageCategoriesViewModel.ViewState> viewState = this.viewModel.mutableViewState;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        viewState.accept(new ManageCategoriesViewModel.ViewState.Content(list));
        return Unit.INSTANCE;
    }
}
