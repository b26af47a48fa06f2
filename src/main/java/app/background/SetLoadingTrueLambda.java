package app.background;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;

import functions.Function1;
import lambdas.FunctionLambda;
import lang.Unit;

public final class SetLoadingTrueLambda extends FunctionLambda implements Function1 {
    public final ManageCategoriesViewModel viewModel;

    public SetLoadingTrueLambda(ManageCategoriesViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

        @Override
    public final Object invoke(Object ignored) {
        this.viewModel.loading.accept(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
