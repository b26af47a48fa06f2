/*
 * Screen for searching feeds. onCreate builds the results adapter, lays the RecyclerView out as a
 * two-column grid, and connects four Rx streams to SearchFeedsConsumer instances, told apart by an
 * integer mode. The streams are the pro-purchase preference (0), adapter query events (1), item
 * clicks (2) and search box text (3). It also connects two view-model LiveData lists to
 * SearchFeedsObserver instances (0 and 1). Rx subscriptions go into the base class's disposables
 * and LiveData observers are bound to this activity's lifecycle. The adapter must exist before any
 * setup method runs, because each one uses it.
 */
package com.dradedex.mrga.feature.searchfeeds;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.saved.list.ClickListener;
import app.search.state.AssistantResult;
import app.search.state.FeedEvent;
import app.search.state.SearchFeedsBaseActivity;
import app.search.state.SearchFeedsConsumer;
import app.search.state.SearchFeedsObserver;
import app.search.state.SearchFeedsAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.dradedex.mrga.feature.assistant.list.FeedSource;
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.util.stickyheaders.StickyGridLayoutManager;
import com.dradedex.plenary.R;

import defaults.Functions;

import prefs.BooleanPreference;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import links.LinkManagerFactory;

import jvm.Reflection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.search.SearchViewQueryTextEventObservable;

import kotlin.Lazy;

import schedulers.UiSchedulers;

import subscriptions.Subscriptions;

public final class SearchFeedsActivity extends SearchFeedsBaseActivity {

  public static final int INITIAL_INDEX = 0;
  /**
   * Created in the constructor but resolved on the first getViewModel call. It uses this
   * activity's ViewModelStore and default factory, so the same view model survives configuration
   * changes.
   */
  public final Lazy viewModel;
  public SearchFeedsAdapter adapter;
  /**
   * Must be assigned before onCreate reaches setupPushReceiver, which reads it directly.
   */
  public RxSharedPreferences rxPreferences;
  public LinkManagerFactory linkManagerFactory;

  public SearchFeedsActivity() {
    ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(this);
    this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchFeedsViewModel.class), new ViewModelStoreProducer(this), factoryProducer, this::getDefaultViewModelCreationExtras);
  }

  public final SearchFeedsViewModel getViewModel() {
    return (SearchFeedsViewModel) this.viewModel.getValue();
  }

  /**
   * Passes the address to CreateFeedActivity under the "url" extra key.
   */
  public final void openCreateFeed(String url) {
    Intent intent = new Intent(this, CreateFeedActivity.class);
    intent.putExtra("url", url);
    startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_feeds);
    // hasPro() is read once here. Later changes come through the preference stream set up in
    // setupPushReceiver.
    adapter = new SearchFeedsAdapter(hasPro());
    // setupUi sets the layout manager and setupSearchResults then attaches the adapter to the same
    // RecyclerView; both read the adapter field assigned above.
    setupUi();
    setupSearchResults();
    setupCloseObserver();
    setupPushReceiver();
    setupEventObservers();
    setupSearchViewObserver();
  }

  private void setupSearchViewObserver() {
    SearchView searchView = (SearchView) findViewById(R.id.svFeed);
    SearchViewQueryTextEventObservable queryTextChanges = new SearchViewQueryTextEventObservable(searchView);
    // Query text changes from svFeed are processed with a 400 ms argument, switched to the main
    // thread and handed to consumer mode 3. The subscription is added to disposables so the base
    // class can dispose it.
    Subscriptions.add(disposables, queryTextChanges.new Skipped()
      .k(400L, TimeUnit.MILLISECONDS)
      .t(UiSchedulers.mainThread())
      .subscribe(new SearchFeedsConsumer(this, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER));
  }

  private void setupEventObservers() {
    // Adapter query events go to consumer mode 1 on the main thread, with the same 400 ms timing
    // call.
    Subscriptions.add(disposables, adapter.queryEvents
      .A(400L, TimeUnit.MILLISECONDS)
      .t(UiSchedulers.mainThread())
      .subscribe(new SearchFeedsConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER));

    // Item clicks use the same pipeline as query events but go to consumer mode 2.
    Subscriptions.add(disposables, adapter.itemClicks
      .A(400L, TimeUnit.MILLISECONDS)
      .t(UiSchedulers.mainThread())
      .subscribe(new SearchFeedsConsumer(this, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER));

    // LiveData delivers values only while this activity is at least started and removes the
    // observer when it is destroyed.
    getViewModel().assistantResults.observe(this, new SearchFeedsObserver(this, 0));
    getViewModel().onlineResults.observe(this, new SearchFeedsObserver(this, 1));
  }

  private void setupCloseObserver() {
    ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new ClickListener(this));
  }

  private void setupPushReceiver() {
    // Watches the "pref_has_pro" boolean, defaulting to false, and sends each value to consumer
    // mode 0.
    Subscriptions.add(disposables, new BooleanPreference(rxPreferences.getBoolean("pref_has_pro", Boolean.FALSE))
      .values
      .subscribe(new SearchFeedsConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER));
  }

  private void setupUi() {
    // Two spans per row; the adapter is passed in twice, and the span lookup below decides how
    // wide each item is.
    GridLayoutManager layoutManager = new StickyGridLayoutManager(this, 2, adapter, adapter);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      // assistant results take one column, except Google News ones which span the full row
      @Override
      public int getSpanSize(int position) {
        // Reads the current onlineResults list on each call. A null list or a position past its
        // end, e.g. position 3 in a list of 2, falls through to a full-width span of 2.
        List<FeedEvent> events = SearchFeedsActivity.this.getViewModel().onlineResults.getValue();
        if (events != null && position < events.size()) {
          FeedEvent event = events.get(position);
          if (event instanceof AssistantResult
            && ((AssistantResult) event).popularSite != FeedSource.GOOGLE_NEWS) {
            // A span of 1 in a two-span grid lets two such results sit side by side.
            return 1;
          }
        }
        return 2;
      }
    });
    ((RecyclerView) findViewById(R.id.rvSearchResults)).setLayoutManager(layoutManager);
  }

  private void setupSearchResults() {
    RecyclerView results = (RecyclerView) findViewById(R.id.rvSearchResults);
    results.setAdapter(adapter);
  }
}
