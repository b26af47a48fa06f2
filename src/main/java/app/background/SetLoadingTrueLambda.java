/*
 * Ignores its argument, pushes true into the categories view model's loading value on every
 * invoke, and returns Unit.
 */
package app.background;

import com.dradedex.mrga.feature.managecategories.ManageCategoriesViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetLoadingTrueLambda extends Lambda implements Function1 {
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
