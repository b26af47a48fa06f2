package app.feed.create;

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;
import com.dradedex.plenary.R;

import java.util.List;

import relay.MutableValue;

import runtime.Checks;

import rx.Consumer;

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
                Checks.checkParameter(categoriesViewModel, "this$0");
                categoriesViewModel.categories = list;
                MutableValue<CategoriesViewModel.ViewState> mutableValue = categoriesViewModel.viewState;
                Checks.checkExpression(list, "it");
                mutableValue.setValue(new CategoriesViewModel.ViewState(list, false, false, 6));
                categoriesViewModel.updateSaveEnabled();
                return;
            default:
                CategoriesViewModel categoriesViewModel2 = this.viewModel;
                Long l = (Long) obj;
                Checks.checkParameter(categoriesViewModel2, "this$0");
                if (l == null || l.longValue() != -1) {
                    categoriesViewModel2.statusMessage.j(R.string.category_creation_success);
                    return;
                } else {
                    categoriesViewModel2.statusMessage.j(R.string.category_already_exists);
                    return;
                }
        }
    }
}
