/*
 * Bottom sheet listing feeds for one category, whose id is passed in arguments under
 * "category_id". onCreateView inflates the layout and keeps a DialogBinding of the indicator and
 * the RecyclerView. onViewCreated builds the adapter from the injected prefs, sends throttled item
 * clicks through the view model's openFeed, and feeds the view model's feedItems into a
 * LiveDataObserver. The view model lives in this fragment's own ViewModelStore.
 */
package feature.feedlist;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;
import app.observers.LiveDataObserver;
import app.ui2.ChangeObserver;

import com.dradedex.mrga.feature.feedlist.FeedListDialogViewModel;
import com.dradedex.plenary.R;

import app.util.k_2;

import hg.v_2;

import java.util.concurrent.TimeUnit;

public final class FeedListDialogFragment extends BaseFeedListFragment {
    /**
     * Assigned 0 in the static initializer below.
     */
    public static final int DEFAULT_STYLE;
    public final kotlin.Lazy viewModel$delegate;
    public FeedListAdapter adapter;
    public DialogBinding binding;
    /**
     * Must be set before onViewCreated, which builds the adapter from it.
     */
    public SharedPreferences prefs;

    public FeedListDialogFragment() {
        // The view model store is taken from this fragment.
        gg.a_2 ownerProducer = () -> this;
        // Lazy, so the view model is created on the first getValue call, which happens in
        // onViewCreated.
        this.viewModel$delegate = y0_2.a(this, v_2.a(FeedListDialogViewModel.class),
                () -> ((ViewModelStoreOwner) ownerProducer.d()).getViewModelStore(), null);
    }

    /**
     * For example, newInstance(7) returns a fragment whose arguments hold category_id = 7.
     */
    public static final FeedListDialogFragment newInstance(long categoryId) {
        FeedListDialogFragment frag = new FeedListDialogFragment();
        Bundle args = new Bundle();
        args.putLong("category_id", categoryId);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_list_dialog, container, false);
        // id tracks the current lookup, so the exception names the first view that is missing.
        int id = R.id.indicator;
        View indicator = k_2.f(view, R.id.indicator);
        if (indicator != null) {
            id = R.id.rv_feeds;
            RecyclerView rvFeeds = (RecyclerView) k_2.f(view, R.id.rv_feeds);
            if (rvFeeds != null) {
                // The RecyclerView is stored as the binding's second view, which onViewCreated
                // reads back.
                this.binding = new DialogBinding((ConstraintLayout) view, indicator, rvFeeds);
                ConstraintLayout root = this.binding.getConstraintLayout();
                return root;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops it outliving the view, so any use between onDestroyView and
        // the next onCreateView throws a NullPointerException.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SharedPreferences preferences = this.prefs;
        // A new adapter is made each time the view is created.
        FeedListAdapter feedAdapter = this.adapter = new FeedListAdapter(preferences);
        // throttleFirst lets one click through and drops the others for 400 ms. For example, taps
        // at 0, 150 and 450 ms let the first and third through. The subscription is handed to
        // sf.a_2.g together with this.disposables.
        sf.a_2.g(this.disposables, feedAdapter.itemClicks.throttleFirst(400L, TimeUnit.MILLISECONDS)
                .map(((FeedListDialogViewModel) this.viewModel$delegate.getValue())::openFeed).observeOn(xe.a_2.a()).subscribe(new ChangeObserver(this), cf.a_2.e, cf.a_2.c));
        RecyclerView rvFeeds = (RecyclerView) this.binding.second;
        // The adapter is set before feedItems is observed. The observer is tied to the view's
        // lifecycle, so updates stop once the view is destroyed.
        rvFeeds.setAdapter(this.adapter);
        ((FeedListDialogViewModel) this.viewModel$delegate.getValue()).feedItems.observe(this.getViewLifecycleOwner(), new LiveDataObserver(this));
    }

    static {
        DEFAULT_STYLE = 0;
    }

    /** Closes the sheet (when there are no feeds to list it hands over to the subscription sheet). */
    public void dismissDialog() {
        dismiss();
    }
}
