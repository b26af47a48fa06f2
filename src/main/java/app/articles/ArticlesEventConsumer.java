/*
 * Routes values from reactive streams into a view model's or a list fragment's state, and
 * caseIndex chooses which handler an instance runs. When built with a fragment, every value goes
 * to the fragment's onEvent along with the index. Otherwise the index picks one of four view-model
 * handlers: action state, sync state, single feed id or feed id. The sync handler reads article
 * counts from the view model's DAO. It uses them either to move the UI out of its loading state or
 * to launch SyncServiceCollector.
 */
package app.articles;

import reactive.Consumer;
import app.evsato.SyncState;
import app.util.ViewBindings;
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import kotlin.jvm.functions.Function0;
import intrinsics.Intrinsics;
import app.widget.configuration.BuildersKt;
import dispatch.Dispatchers;
import threadcontext.MainDispatcherLoader;

import java.util.List;

public final class ArticlesEventConsumer implements Consumer {
    /**
     * Selects the branch in accept. For view-model instances, 0, 1 and 2 are explicit, and any
     * other value takes the feed-id branch.
     */
    public final int caseIndex;
    public final ArticlesViewModel viewModel;

    /**
     * View-model form: fragment stays null, which sends accept into the switch.
     */
    public ArticlesEventConsumer(ArticlesViewModel viewModel, int i) {
        this.caseIndex = i;
        this.viewModel = viewModel;
        this.fragment = null;
    }

    /** The list screen's events (its own case numbers); see {@link ArticleListFragment#onEvent}. */
    public final ArticleListFragment fragment;

    public ArticlesEventConsumer(ArticleListFragment fragment, int i) {
        this.caseIndex = i;
        this.viewModel = null;
        this.fragment = fragment;
    }

    @Override // reactive.Consumer
    public final void accept(Object obj) {
        if (this.fragment != null) {
            this.fragment.onEvent(this.caseIndex, obj);
            return;
        }
        switch (this.caseIndex) {
            case 0:
                ArticlesViewModel viewModel = this.viewModel;
                ArticlesViewModel.ActionsViewState actionsViewState = (ArticlesViewModel.ActionsViewState) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.actionsViewStateSource.setValue(actionsViewState);
                return;
            case 1:
                final ArticlesViewModel viewModel2 = this.viewModel;
                SyncState syncState = (SyncState) obj;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                // A finished sync only matters while the UI still shows Loading. For feedId -1
                // every article is counted, otherwise only that feed's. For example, a count of 0
                // for feed 5 emits Error, and any non-zero count emits Idle.
                if (syncState instanceof SyncState.Completed) {
                    if (viewModel2.uiStateSource.getValue() instanceof ArticlesViewModel.UiState.Loading) {
                        long j = viewModel2.feedId;
                        long countForFeed = j != -1 ? viewModel2.articleDao.countForFeed(j) : viewModel2.articleDao.countAll();
                        ArticlesViewModel.UiState uiState = ArticlesViewModel.UiState.Error.INSTANCE;
                        if (countForFeed != 0) {
                            uiState = ArticlesViewModel.UiState.Idle.INSTANCE;
                        }
                        viewModel2.uiStateSource.onNext(uiState);
                    }
                } else if (syncState instanceof SyncState.InProgress) {
                    long j2 = viewModel2.feedId;
                    final long countForFeed2 = j2 != -1 ? viewModel2.articleDao.countForFeed(j2) : viewModel2.articleDao.countAll();
                    Function0 function0 = viewModel2.articlesSource;
                    List invoke = function0 == null ? null : (List) function0.invoke();
                    // Launches SyncServiceCollector on the main dispatcher only when the current
                    // article list exists and is empty and the DAO count is also 0. A null
                    // articlesSource or a null list skips the launch.
                    if ((invoke != null && invoke.size() == 0) && countForFeed2 == 0) {
                        kotlinx.coroutines.CoroutineScope viewModelScope = ViewBindings.getViewModelScope(viewModel2);
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                        BuildersKt.launch$default(viewModelScope, MainDispatcherLoader.dispatcher, 0, new SyncServiceCollector(viewModel2, null), 2, null);
                    }
                }
                return;
            case 2:
                ArticlesViewModel viewModel3 = this.viewModel;
                Long l = (Long) obj;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                viewModel3.singleFeedIdSource.onNext(l);
                return;
            default:
                ArticlesViewModel viewModel4 = this.viewModel;
                Long l2 = (Long) obj;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                viewModel4.feedIdSource.onNext(l2);
                return;
        }
    }
}
