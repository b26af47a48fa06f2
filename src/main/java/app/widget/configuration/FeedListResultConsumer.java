package app.widget.configuration;

import com.dradedex.mrga.feature.widget.configuration.FeedListViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the loaded feed list of the widget configuration, with whether a source is already chosen. */
public final class FeedListResultConsumer implements Function1<Object, Unit> {
    public final FeedListViewModel viewModel;

    public FeedListResultConsumer(FeedListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke(Object result) {
        Pair<List<FeedListItem>, Boolean> pair = (Pair<List<FeedListItem>, Boolean>) result;
        viewModel.state.accept(new FeedListViewModel.Event.Loaded(pair.getFirst(), pair.getSecond()));
        return Unit.INSTANCE;
    }
}
