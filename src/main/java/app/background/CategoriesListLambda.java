/*
 * Publishes a list as the categories screen's content state. Each invoke wraps the incoming list,
 * unchanged and uncopied, in ViewState.Content, hands it to the view model's mutableViewState, and
 * returns Unit.
 */
package app.background;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import relays.MutableValue;
import kotlin.jvm.internal.Intrinsics;

public final class CategoriesListLambda extends Lambda implements Function1 {
    public final ManageCategoriesViewModel viewModel;

    public CategoriesListLambda(ManageCategoriesViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is cast to List unchecked, so any other type fails with ClassCastException.
        List list = (List) o;
        MutableValue<ManageCategoriesViewModel.ViewState> viewState = this.viewModel.mutableViewState;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        viewState.accept(new ManageCategoriesViewModel.ViewState.Content(list));
        return Unit.INSTANCE;
    }
}
