package loading;

import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/** Shows the widget configuration's feed list as loading as soon as its loading starts. */
public final class LoadingStateCallback implements Consumer<Disposable> {
    public final FeedListViewModel viewModel;

    public LoadingStateCallback(FeedListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Disposable disposable) {
        viewModel.state.accept(FeedListViewModel.State.Loading.INSTANCE);
    }
}
