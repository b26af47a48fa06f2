/*
 * Routes each emission from the article list fragment's streams to the matching fragment update,
 * with one instance per stream and its type code fixed at construction. e(Object) switches on that
 * code, casts the value to what that branch expects, and then changes the fragment's views, the
 * items of its active adapter, the view model or the services it starts. Branches share the
 * fragment's binding, the selected flags of the active adapter's items and the filterJob field,
 * which the filter branch replaces on every filter emission. A non-null value of the wrong type
 * for the code fails with ClassCastException at the cast.
 */
package app.articles;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.PlayerBinding;
import app.events.ArticleEvent;
import app.evsato.SyncState;
import app.host.ArticlesHostFragment;
import app.prefs.PrefsHelper;
import app.util.AppUtils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.snackbar.Snackbar;
import com.nambimobile.widgets.efab.ExpandableFab;
import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.feed.articles.ArticleFeedType;
import com.dradedex.mrga.feature.feed.articles.ArticlesViewModel;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.util.SegmentedControl;
import com.dradedex.mrga.feature.view.GridRecyclerView;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;

import java.util.List;
import java.util.Objects;

/** Observer of one of the article list fragment's streams; the type selects which one. */
public final class ArticlesFragmentObserver implements af.f_2 {
    /**
     * Chooses the branch in e: codes 0 to 18 have their own cases, and any other code, negative
     * ones included, takes the default branch that marks an item selected.
     */
    public final int type;
    public final ArticleListFragment fragment;

    public ArticlesFragmentObserver(ArticleListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void e(Object o) {
        ArticleListFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    // Only Loading and Error change views; any other UI state leaves the spinner,
                    // grid and empty-state layout as they were.
                    ArticlesViewModel.UiState state = (ArticlesViewModel.UiState) o;
                    // Loading makes the SpinKitView in binding.forwardButton VISIBLE (0), while
                    // the grid and the empty-state LinearLayout become GONE (8).
                    if (state instanceof ArticlesViewModel.UiState.Loading) {
                        ((SpinKitView) fragment.binding.forwardButton).setVisibility(0);
                        ((GridRecyclerView) fragment.binding.playPauseButton).setVisibility(8);
                        ((LinearLayout) fragment.binding.backwardButton).setVisibility(8);
                    } else if (state instanceof ArticlesViewModel.UiState.Error) {
                        ((SpinKitView) fragment.binding.forwardButton).setVisibility(8);
                        ((GridRecyclerView) fragment.binding.playPauseButton).setVisibility(8);
                        ((LinearLayout) fragment.binding.backwardButton).setVisibility(0);
                        // The empty-state icon, title and message come from the filter currently
                        // held by filterSource, so the text follows the active filter.
                        ArticlesViewModel.Filter filter = fragment.getViewModel().filterSource.D();
                        ((ImageView) fragment.binding.closeButton).setImageResource(filter.getEmptyIcon());
                        ((TextView) fragment.binding.titleText).setText(filter.getEmptyTitle());
                        ((TextView) fragment.binding.domainText).setText(filter.getEmptyMessage());
                    }
                    return;
                }
            case 1:
                {
                    // Segment 2 shows the favorite count, formatted through the favorite_count
                    // string resource with the Long as its argument; case 4 fills segment 1 the
                    // same way with the unread count.
                    Long count = (Long) o;
                    SegmentedControl segmentedControl = (SegmentedControl) fragment.binding.segmentedControl;
                    String text = fragment.getString(R.string.favorite_count, count);
                    segmentedControl.setSegmentText(2, text);
                    return;
                }
            case 2:
                {
                    // The value is a string resource id; the Snackbar attaches to the
                    // android.R.id.content view of the Activity from fragment.y0(), with duration
                    // 0, which is Snackbar.LENGTH_LONG.
                    Integer messageRes = (Integer) o;
                    Activity activity = fragment.y0();
                    int intValue = messageRes;
                    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), intValue, 0);
                    snackbar.h(null);
                    snackbar.o();
                    return;
                }
            case 3:
                {
                    // The emitted URL goes to SavedArticleReaderActivity's newIntent with -1 as
                    // its third argument, and the resulting intent is handed to fragment.M0.
                    String articleUrl = (String) o;
                    SavedArticleReaderActivity.Companion companion = SavedArticleReaderActivity.Companion;
                    Context context = fragment.A0();
                    fragment.M0(companion.newIntent(context, articleUrl, -1));
                    return;
                }
            case 4:
                {
                    Long count = (Long) o;
                    SegmentedControl segmentedControl = (SegmentedControl) fragment.binding.segmentedControl;
                    String text = fragment.getString(R.string.unread_count, count);
                    segmentedControl.setSegmentText(1, text);
                    return;
                }
            case 5:
                {
                    com.jakewharton.rxbinding4.view.ViewScrollChangeEvent scrollEvent = (com.jakewharton.rxbinding4.view.ViewScrollChangeEvent) o;
                    // Comparing scrollEvent.c with scrollEvent.e picks the direction; a larger c
                    // calls onScrolledDown, and any other pair, equal values included, takes the
                    // restore path below.
                    if (scrollEvent.c > scrollEvent.e) {
                        fragment.onScrolledDown();
                    } else {
                        // Restoring happens only when the fragment held in D is an
                        // ArticlesHostFragment; under any other parent, or none, the event is
                        // ignored.
                        Fragment parent = fragment.D;
                        if (parent instanceof ArticlesHostFragment) {
                            ArticlesHostFragment host = (ArticlesHostFragment) parent;
                            View hostView = host.O;
                            View actions = hostView == null ? null : hostView.findViewById(R.id.cl_actions);
                            // Only bring the fab back when the action bar is hidden.
                            if (actions.getVisibility() == 8) {
                                View fabHostView = host.O;
                                ((ExpandableFab) (fabHostView != null ? fabHostView.findViewById(R.id.fab_main) : null)).p();
                                host.restoreActions();
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    // A null filter leaves mapped at -1, so it takes the same branch as any filter
                    // whose WhenMappings entry is neither 1 nor 2 and launches
                    // OtherFilterCollector.
                    ArticlesViewModel.Filter filter = (ArticlesViewModel.Filter) o;
                    int mapped = -1;
                    if (filter != null) {
                        mapped = ArticleListFragment.WhenMappings.$SwitchMap$com$dradedex$mrga$feature$feed$articles$ArticlesViewModel$Filter[filter.ordinal()];
                    }
                    LifecycleCoroutineScope scope;
                    gg.p_2 block;
                    // Cancel the running collection and start the one for the new filter.
                    if (mapped != 1) {
                        kotlinx.coroutines.Job job = fragment.filterJob;
                        if (mapped != 2) {
                            if (job != null) {
                                job.f(null);
                            }
                            scope = e.j_2.g(fragment);
                            block = new OtherFilterCollector(fragment, null);
                        } else {
                            if (job != null) {
                                job.f(null);
                            }
                            scope = e.j_2.g(fragment);
                            block = new SecondFilterCollector(fragment, null);
                        }
                    } else {
                        kotlinx.coroutines.Job job = fragment.filterJob;
                        if (job != null) {
                            job.f(null);
                        }
                        scope = e.j_2.g(fragment);
                        block = new FirstFilterCollector(fragment, null);
                    }
                    // The launched job is stored in filterJob, so the next filter emission finds
                    // it and calls f(null) on it before launching its replacement.
                    fragment.filterJob = ld.i_2.B(scope, null, 0, block, 3, null);
                    return;
                }
            case 7:
                {
                    // Positions outside 0 to size-1 of the active adapter's items are ignored;
                    // with 3 items, position 3 or -1 selects nothing, while position 2 passes
                    // items.get(2) to selectArticle.
                    Integer position = (Integer) o;
                    List<ArticleItem> items = fragment.getActiveAdapter().getItems();
                    if (position.intValue() >= 0) {
                        int intValue = position;
                        if (intValue < items.size()) {
                            fragment.getViewModel().selectArticle(items.get(position));
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Clears the selected flag at each listed position. An empty adapter skips the
                    // loop, out-of-range indices are skipped one by one, and items that are
                    // already unselected get no adapter.x call, so only real changes are sent with
                    // SelectionPayload.
                    Iterable<?> positions = (List<?>) o;
                    ArticlesAdapter adapter = fragment.getActiveAdapter();
                    List<ArticleItem> items = adapter.getItems();
                    if (!items.isEmpty()) {
                        for (Object number : positions) {
                            int intValue = ((Number) number).intValue();
                            if (intValue >= 0 && intValue <= items.size() - 1) {
                                ArticleItem item = items.get(intValue);
                                if (item.selected) {
                                    item.selected = false;
                                    adapter.x(intValue, SelectionPayload.INSTANCE);
                                }
                            }
                        }
                    }
                    return;
                }
            case 9:
                {
                    // Cases 9 and 10 both hand their ArticleEvent to handleArticleEvent and differ
                    // only in their type code.
                    ArticleEvent event = (ArticleEvent) o;
                    fragment.handleArticleEvent(event);
                    return;
                }
            case 10:
                {
                    ArticleEvent event = (ArticleEvent) o;
                    fragment.handleArticleEvent(event);
                    return;
                }
            case 11:
                {
                    // The list reaches DownloaderService.start only when fragment.S() is true and
                    // fragment.H is false; otherwise it is dropped, since nothing keeps it for
                    // later.
                    List<?> list = (List<?>) o;
                    if (fragment.S() && !fragment.H) {
                        Context context = fragment.A0();
                        DownloaderService.start(context, list);
                    }
                    return;
                }
            case 12:
                {
                    // Under the same guard as case 11, each listed index is passed unchanged to
                    // the active adapter's x with UpdatePayload.
                    Iterable<?> positions = (List<?>) o;
                    if (fragment.S() && !fragment.H) {
                        for (Object number : positions) {
                            int intValue = ((Number) number).intValue();
                            fragment.getActiveAdapter().x(intValue, UpdatePayload.INSTANCE);
                        }
                    }
                    return;
                }
            case 13:
                {
                    SyncState state = (SyncState) o;
                    // Only TYPE_DEFAULT and TYPE_SINGLE_FEED can end refreshing; any other feed
                    // type returns at once.
                    ArticleFeedType feedType = fragment.getFeedType();
                    // Stop the refresh indicator once the sync for the shown category or feed is done.
                    switch (feedType) {
                        case TYPE_DEFAULT:
                            {
                                long categoryId = fragment.categoryId;
                                // A null state throws NullPointerException here instead of being
                                // treated as no match.
                                Objects.requireNonNull(state);
                                SyncState.Update update;
                                // A match needs an Update that is not pending, is finished and
                                // names this fragment's categoryId. For example, pending=false,
                                // finished=true and categoryId=7, with fragment.categoryId 7,
                                // breaks out to setRefreshing(false), while the same update with
                                // pending=true returns and leaves the indicator running.
                                boolean matches = state instanceof SyncState.Update
                                        && !(update = (SyncState.Update) state).pending
                                        && update.finished
                                        && update.categoryId == categoryId;
                                if (matches) {
                                    // break leaves the inner switch and reaches
                                    // setRefreshing(false) below; return skips that call.
                                    break;
                                }
                                return;
                            }
                        case TYPE_SINGLE_FEED:
                            {
                                // Same test as the category branch, keyed on feedId instead of
                                // categoryId.
                                long feedId = fragment.feedId;
                                Objects.requireNonNull(state);
                                SyncState.Update update;
                                boolean matches = state instanceof SyncState.Update
                                        && !(update = (SyncState.Update) state).pending
                                        && update.finished
                                        && update.feedId == feedId;
                                if (matches) {
                                    break;
                                }
                                return;
                            }
                        default:
                            return;
                    }
                    ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                    return;
                }
            case 14:
                {
                    Integer position = (Integer) o;
                    SegmentedControl segmentedControl = (SegmentedControl) fragment.binding.segmentedControl;
                    // Mirrors a segment index from the stream onto the control; for example, 1
                    // selects the segment whose text case 4 sets to the unread count.
                    segmentedControl.selectSegment(position, false);
                    return;
                }
            case 15:
                {
                    Long feedId = (Long) o;
                    SyncService.Companion companion = SyncService.Companion;
                    Context context = fragment.A0();
                    // Each emitted Long triggers its own startSync$default call, with the context
                    // from A0(); repeated values are not filtered here.
                    SyncService.Companion.startSync$default(companion, context, feedId, 0L, false, true, false, 36);
                    return;
                }
            case 16:
                {
                    Context context = fragment.A0();
                    PrefsHelper prefsHelper = fragment.prefsHelper;
                    // If prefsHelper is still null, k3.f_2.o gets the field name and the branch
                    // then throws, so applyPreferences never runs without a helper.
                    if (prefsHelper == null) {
                        k3.f_2.o("prefsHelper");
                        throw null;
                    }
                    AppUtils.applyPreferences(context, prefsHelper);
                    return;
                }
            case 17:
                {
                    androidx.paging.LoadState loadState = (androidx.paging.LoadState) o;
                    // The spinner shows only when k3.f_2.a matches loadState with e1.f0_2.b_2.b
                    // and the adapter has no items yet; any other state, or a list that already
                    // has items, shows the grid. The empty-state layout is hidden either way.
                    if (k3.f_2.a(loadState, e1.f0_2.b_2.b) && fragment.getActiveAdapter().getItems().isEmpty()) {
                        ((SpinKitView) fragment.binding.forwardButton).setVisibility(0);
                        ((GridRecyclerView) fragment.binding.playPauseButton).setVisibility(8);
                    } else {
                        ((SpinKitView) fragment.binding.forwardButton).setVisibility(8);
                        ((GridRecyclerView) fragment.binding.playPauseButton).setVisibility(0);
                    }
                    ((LinearLayout) fragment.binding.backwardButton).setVisibility(8);
                    return;
                }
            case 18:
                {
                    androidx.paging.LoadState loadState = (androidx.paging.LoadState) o;
                    // When loadState.a is set and the adapter is empty, the empty-state layout
                    // replaces the grid and shows the current filter's icon, title and message, as
                    // in case 0's Error branch; otherwise visibility is left unchanged.
                    if (loadState.a && fragment.getActiveAdapter().getItems().isEmpty()) {
                        ((LinearLayout) fragment.binding.backwardButton).setVisibility(0);
                        ((GridRecyclerView) fragment.binding.playPauseButton).setVisibility(8);
                        ArticlesViewModel.Filter filter = fragment.getViewModel().filterSource.D();
                        ((ImageView) fragment.binding.closeButton).setImageResource(filter.getEmptyIcon());
                        ((TextView) fragment.binding.titleText).setText(filter.getEmptyTitle());
                        ((TextView) fragment.binding.domainText).setText(filter.getEmptyMessage());
                    }
                    return;
                }
            default:
                {
                    List<?> list = (List<?>) o;
                    ArticlesAdapter adapter = fragment.getActiveAdapter();
                    // Only the number that xf.k_2.M picks from the list is used. It must lie in 0
                    // to size-1, so with 4 items index 4 is ignored, and an item that is already
                    // selected gets no second adapter call.
                    int intValue = ((Number) xf.k_2.M(list)).intValue();
                    List<ArticleItem> items = adapter.getItems();
                    if (intValue >= 0 && intValue <= items.size() - 1) {
                        ArticleItem item = items.get(intValue);
                        if (!item.selected) {
                            item.selected = true;
                            SelectionPayload payload = SelectionPayload.INSTANCE;
                            adapter.a.d(intValue, 1, payload);
                        }
                    }
                    return;
                }
        }
    }
}
