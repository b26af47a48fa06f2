/*
 * Reacts to two view model streams, chosen by kind. Kind 0 takes a freshly loaded category list,
 * stores it on the view model, publishes a new ViewState built from it and then recomputes the
 * save flag. Any other kind takes the Long result of creating a category and sets a status message
 * from it.
 */
package app.feed.create;

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;
import com.dradedex.plenary.R;

import java.util.List;

import com.jakewharton.rxrelay3.BehaviorRelay;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class CategoriesLoadObserver implements Consumer {

    // Selects which view model stream this consumer handles.
    public final int kind;
    public final CategoriesViewModel viewModel;

    public CategoriesLoadObserver(CategoriesViewModel categoriesViewModel, int kind) {
        this.kind = kind;
        this.viewModel = categoriesViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CategoriesViewModel categoriesViewModel = this.viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(categoriesViewModel, "this$0");
                categoriesViewModel.categories = list;
                BehaviorRelay<CategoriesViewModel.ViewState> mutableValue = categoriesViewModel.viewState;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // BehaviorRelay keeps this as its latest value, so later subscribers also receive
                // it, and updateSaveEnabled runs only after that.
                mutableValue.accept(new CategoriesViewModel.ViewState(list, false, false, 6));
                categoriesViewModel.updateSaveEnabled();
                return;
            default:
                CategoriesViewModel categoriesViewModel2 = this.viewModel;
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(categoriesViewModel2, "this$0");
                // Only -1 means the name already exists; null and any other id, such as 42, report
                // success.
                if (l == null || l.longValue() != -1) {
                    categoriesViewModel2.statusMessage.setValue(R.string.category_creation_success);
                    return;
                } else {
                    categoriesViewModel2.statusMessage.setValue(R.string.category_already_exists);
                    return;
                }
        }
    }
}
