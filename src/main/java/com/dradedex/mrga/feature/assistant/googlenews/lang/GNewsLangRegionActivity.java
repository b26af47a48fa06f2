/*
 * Shows a searchable list of language regions and reports a choice back to the screen that opened
 * it. onCreate wires three sources and collects the Rx subscriptions in the activity's
 * disposables: throttled list taps go to InitialRegionConsumer, search text changes start a
 * filtered search on the view model, and the view model's regions LiveData feeds a
 * LiveDataObserver bound to this activity. The adapter and the view model are both created lazily
 * on first access. A RESULT_OK answer to request code 108 is passed straight back to the caller.
 */
package com.dradedex.mrga.feature.assistant.googlenews.lang;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Unit;

import checks.Intrinsics;

import com.google.android.material.appbar.MaterialToolbar;
import com.dradedex.plenary.R;
import com.squareup.moshi.Moshi;

import dispatch.SearchQueryMapper;
import dispatch.SearchResultMapper;
import dispatch.TtsState;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import functions.Function0;
import functions.Function1;

import handlers.ErrorHandlers;

import helpers.LazyKt;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jvm.FunctionLambda;
import jvm.Reflection;

import app.lang.BaseLangActivity;
import langregions.InitialRegionConsumer;
import app.lang.LangRegionAdapter;
import langregions.LangRegionSearch;
import langregions.RegionResultConsumer;

import app.ui2.NavigationClickListener;

import observables.CallableObservable;

import app.observers.LiveDataObserver;

import schedulers.Schedulers;

import subscriptions.Subscriptions;

import app.ui.ViewUtilsKt;

public final class GNewsLangRegionActivity extends BaseLangActivity {
    /** The preferences the screen's list reads (list animation). */
    public final android.content.SharedPreferences getAdapterDependency() {
        return getPrefs();
    }

    /** Leaves the screen once the feed has been added (the result was set before). */
    public final void finishScreen() {
        finish();
    }

    /** The pick is saved: hands it back to the screen that asked for it. */
    public final void completeSelection() {
        // The result must be set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }


    public Moshi moshi;

    /**
     * Defers building the adapter until getAdapter is first called, which happens in onCreate
     * before the RecyclerView receives it; later calls return the same instance.
     */
    public final Lazy lazyAdapter = LazyKt.lazy(new AdapterProvider());

    /**
     * Looks the view model up in this activity's ViewModelStore with the default factory and
     * creation extras on first getValue, so a recreated activity gets the same instance and its
     * subscriptions.
     */
    public final Lazy viewModel =
            new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GNewsLangRegionViewModel.class),
                    new ActivityViewModelStoreLambda(this),
                    new ActivityViewModelFactoryLambda(this), this::getDefaultViewModelCreationExtras);

    public static final int DEFAULT_STATE = 0;

    /**
     * Every caller shares one adapter, so the itemClicks stream subscribed in onCreate belongs to
     * the adapter the list actually shows.
     */
    public final LangRegionAdapter getAdapter() {
        return (LangRegionAdapter) this.lazyAdapter.getValue();
    }

    /**
     * Only request code 108 together with RESULT_OK (-1) is handled here: the result is forwarded
     * as RESULT_OK and the screen closes. Any other pair, such as (108, 0) or (107, -1), goes to
     * the base class.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i != 108 || i2 != -1) {
            super.onActivityResult(i, i2, intent);
        } else {
            setResult(-1);
            finishScreen();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_g_news_lang_region);
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
        // Read once and passed to the click consumer; it is false when the caller did not supply
        // the extra.
        boolean booleanExtra = getIntent().getBooleanExtra("should_finish", false);
        CompositeDisposable compositeDisposable = this.disposables;
        // throttleFirst keeps the first tap in each 400 ms window and drops the rest, so a double
        // tap yields one selection. observeOn delivers the tap to InitialRegionConsumer on the
        // main thread.
        Disposable clicksDisposable = getAdapter().itemClicks.throttleFirst(400, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread()).subscribe(new InitialRegionConsumer(this, booleanExtra), ErrorHandlers.onError, ErrorHandlers.emptyAction);
        Subscriptions.add(compositeDisposable, clicksDisposable);
        ((RecyclerView) findViewById(R.id.rvLangRegions)).setAdapter(getAdapter());
        CompositeDisposable queryDisposables = this.disposables;
        SearchView searchView = (SearchView) findViewById(R.id.svLangRegion);
        // Throws if the layout has no search view, before any listener is attached to it.
        Intrinsics.checkExpressionNotNull(searchView, "svLangRegion");
        // Each change of the query text calls SearchQueryListener with the new string.
        Subscriptions.add(queryDisposables, ViewUtilsKt.queryTextChanges(searchView, new SearchQueryListener()));
        ((GNewsLangRegionViewModel) this.viewModel.getValue()).regions.observe(this, new LiveDataObserver(this));
    }

    /**
     * Initializer for lazyAdapter; builds the adapter from the activity's preferences.
     */
    private final class AdapterProvider extends FunctionLambda implements Function0 {
        AdapterProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new LangRegionAdapter(GNewsLangRegionActivity.this.getAdapterDependency());
        }
    }

    /**
     * Runs on every query change. It starts a new search on the view model and returns Unit, as a
     * Function1 must.
     */
    private final class SearchQueryListener extends FunctionLambda implements Function1 {
        SearchQueryListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            String str = (String) obj;
            Intrinsics.checkNotNullParameter(str, "it");
            GNewsLangRegionViewModel regionViewModel = (GNewsLangRegionViewModel) GNewsLangRegionActivity.this.viewModel.getValue();
            Objects.requireNonNull(regionViewModel);
            Intrinsics.checkNotNullParameter(str, "query");
            // The search subscription goes into the view model's disposables, so onCleared cancels
            // it; each keystroke adds another subscription rather than replacing the previous one.
            CompositeDisposable regionDisposables = regionViewModel.disposables;
            // Loads the full list through LangRegionSearch, flattens it into single items, keeps
            // those that SearchQueryMapper accepts for this query, and gathers them back into one
            // list. The list is mapped by SearchResultMapper and delivered on the main thread to
            // RegionResultConsumer with argument 1, where the view model's initial load uses 0.
            Disposable searchDisposable = new CallableObservable<>(LangRegionSearch.INSTANCE).flatMapIterable(TtsState.DEFAULT).filter(new SearchQueryMapper(str, 1)).toList().map(SearchResultMapper.INSTANCE).observeOn(Schedulers.mainThread()).subscribe(new RegionResultConsumer(regionViewModel, 1));
            Subscriptions.add(regionDisposables, searchDisposable);
            return Unit.INSTANCE;
        }
    }
}
