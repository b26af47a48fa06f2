package app.feed.create;

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;

import core.Unit;

import functions.Function1;

import java.util.List;

import lambda.FunctionLambda;

import relay.MutableValue;

import runtime.Checks;

public final class CategoryCreatedObserver extends FunctionLambda implements Function1 {
    public final CategoriesViewModel viewModel;

    public CategoryCreatedObserver(CategoriesViewModel categoriesViewModel) {
        super(1);
        this.viewModel = categoriesViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        MutableValue<CategoriesViewModel.ViewState> mutableValue = this.viewModel.viewState;
        Object value = mutableValue.getValue();
        Checks.checkNotNull(value);
        mutableValue.setValue(CategoriesViewModel.ViewState.copy$default((CategoriesViewModel.ViewState) value, null, false, true, 3));
        return Unit.INSTANCE;
    }
}
