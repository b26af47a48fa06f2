/*
 * Kotlin one-argument function that pushes each list it receives into the view model's
 * categoriesViewState and returns Unit, so code expecting a Kotlin lambda can feed category
 * updates.
 */
package editfeed;

import com.dradedex.mrga.feature.editfeed.EditFeedViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CategoriesUpdateLambda extends Lambda implements Function1 {
    public final EditFeedViewModel viewModel;

    public CategoriesUpdateLambda(EditFeedViewModel editFeedViewModel) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.viewModel = editFeedViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        this.viewModel.categoriesViewState.accept((List) obj);
        return Unit.INSTANCE;
    }
}
