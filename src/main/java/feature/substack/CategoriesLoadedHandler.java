/*
 * Receives a loaded list of categories and publishes it into the categories holder of the view
 * model it was built with, returning Unit so it can stand wherever a one-argument Kotlin function
 * is expected.
 */
package feature.substack;

import com.dradedex.mrga.feature.assistant.substack.SubstackCategoriesVm;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CategoriesLoadedHandler extends Lambda<Unit> implements Function1<List<? extends SubstackCategory>, Unit> {
    public final SubstackCategoriesVm viewModel;

    public CategoriesLoadedHandler(SubstackCategoriesVm substackCategoriesVm) {
        // The 1 given to Lambda is the arity, matching the single list argument.
        super(1);
        this.viewModel = substackCategoriesVm;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(List<? extends SubstackCategory> list) {
        List<? extends SubstackCategory> list2 = list;
        // A null list fails here, naming the parameter "it", before the view model is touched.
        Intrinsics.checkNotNullParameter(list2, "it");
        this.viewModel.categories.setValue(list2);
        return Unit.INSTANCE;
    }
}
