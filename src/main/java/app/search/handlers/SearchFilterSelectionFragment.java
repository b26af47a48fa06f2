/*
 * Shows a bottom sheet of search filter options. onCreate builds the options adapter, onCreateView
 * inflates the layout, and onViewCreated connects a vertical list to that adapter. onViewCreated
 * also subscribes to SourceEvent on the event bus and to the adapter's selection changes, observes
 * the view model's state, and attaches the reset and apply buttons. The view model is scoped to
 * this fragment and created lazily. Group taps arrive through onClicked, which swaps in a state
 * with that group's option selected, and onDestroy disposes both Rx subscriptions.
 */
package app.search.handlers;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.BottomSheetSetupTask;
import app.observers.LiveDataObserver;
import app.rx.Subscriptions;
import app.ui.EventBus;
import app.ui.SourceEvent;

import com.google.android.material.textview.MaterialTextView;
import com.dradedex.mrga.feature.search.SearchFilterSelectionViewModel;
import com.dradedex.plenary.R;

import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

public final class SearchFilterSelectionFragment extends HiltBottomSheetBase implements app.click.ClickTarget {
    public static final int INITIAL_INDEX = 0;

    public FilterSelectionAdapter optionsFilterAdapter;

    /**
     * Built in the constructor with this fragment as owner, so the view model lives in this
     * fragment's ViewModelStore; with no factory producer passed, the default factory and creation
     * extras are used.
     */
    public final Lazy<SearchFilterSelectionViewModel> viewModelLazy;

    public SearchFilterSelectionFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                JvmClassMappingKt.getKotlinClass(SearchFilterSelectionViewModel.class),
                () -> ownerProducer.invoke().getViewModelStore(),
                () -> getDefaultViewModelCreationExtras(), null);
    }

    public final SearchFilterSelectionViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Posted so the sheet setup runs on a later pass of the UI thread, after this method
        // returns.
        view.post(new BottomSheetSetupTask(this));

        View layoutRoot = getView();
        RecyclerView rvSelections = (RecyclerView) (layoutRoot == null ? null
                : layoutRoot.findViewById(R.id.rvSelections));
        rvSelections.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        View adapterRoot = getView();
        RecyclerView selectionsList = (RecyclerView) (adapterRoot == null ? null
                : adapterRoot.findViewById(R.id.rvSelections));
        // The adapter comes from onCreate, which always runs before this method, so it is set
        // here.
        selectionsList.setAdapter(optionsFilterAdapter);

        Subscriptions.plusAssign(disposables,
                EventBus.subscribe(SourceEvent.class, new FilterSelectionObserver(this, 0)));

        // Uses the fragment, not its view, as lifecycle owner, so updates arrive while the
        // fragment is started and stop when it is destroyed.
        getViewModel().state.observe(this, new LiveDataObserver(this));

        View resetRoot = getView();
        ((MaterialTextView) (resetRoot == null ? null : resetRoot.findViewById(R.id.tvReset)))
                .setOnClickListener(new FilterSelectionClickListener(this, 0));

        View applyRoot = getView();
        ((MaterialTextView) (applyRoot == null ? null : applyRoot.findViewById(R.id.tvApply)))
                .setOnClickListener(new FilterSelectionClickListener(this, 1));

        // No error or completion handling is supplied beyond RxJava's default ones.
        Subscriptions.plusAssign(disposables,
                optionsFilterAdapter.selectionChanges.subscribe(
                        new FilterSelectionObserver(this, 1),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        optionsFilterAdapter = new FilterSelectionAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_filter_selection, container, false);
    }

    /** A group's title tapped (its ClickDispatcher): the sheet shows that group's options. */
    @Override
    public void onClicked(Object group) {
        // getValue is null until a state has been set, and then the tap is ignored.
        SearchFilterSelectionViewModel.ViewState viewState = getViewModel().state.getValue();
        if (viewState != null) {
            getViewModel().state.setValue(viewState.selectOption((String) group));
        }
    }

    /** The sheet was swiped away: close the fragment. */
    public void onHidden() {
        if (isAdded()) {
            // The state-loss variant avoids an exception when the host has already saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Ends both Rx subscriptions made in onViewCreated before the fragment goes away.
        disposables.dispose();

        super.onDestroy();
    }

}
