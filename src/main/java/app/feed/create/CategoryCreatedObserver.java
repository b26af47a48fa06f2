/*
 * Callback that ignores the list it is given and republishes the view model's current ViewState as
 * a copy, with true as its third argument, then returns Unit.
 */
package app.feed.create;

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import com.jakewharton.rxrelay3.BehaviorRelay;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryCreatedObserver extends Lambda implements Function1 {
    public final CategoriesViewModel viewModel;

    public CategoryCreatedObserver(CategoriesViewModel categoriesViewModel) {
        super(1);
        this.viewModel = categoriesViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        BehaviorRelay<CategoriesViewModel.ViewState> mutableValue = this.viewModel.viewState;
        Object value = mutableValue.getValue();
        // This fails if the relay has never held a value, so a first ViewState must be published
        // before this runs.
        Intrinsics.checkNotNull(value);
        mutableValue.accept(CategoriesViewModel.ViewState.copy$default((CategoriesViewModel.ViewState) value, null, false, true, 3));
        return Unit.INSTANCE;
    }
}
