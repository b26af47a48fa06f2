package feedcreate;

import com.dradedex.mrga.feature.newfeed.create.CategoriesViewModel;

import java.util.List;

import io.reactivex.rxjava3.functions.BiConsumer;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the categories that match the search query of the categories screen: the filtered list replaces the
 * listed one, keeping whether saving is enabled (a failed search leaves the list as it was).
 */
public final class QueryResultConsumer implements Consumer<List>, BiConsumer<List, Throwable> {
    public final CategoriesViewModel viewModel;
    public final int kind;

    public QueryResultConsumer(CategoriesViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(List results) {
        CategoriesViewModel.ViewState state = viewModel.viewState.getValue();
        viewModel.viewState.accept(CategoriesViewModel.ViewState.copy(state, results, false, false, 6));
    }

    @Override
    public void accept(List results, Throwable error) {
        if (error == null) {
            accept(results);
        }
    }
}
