/*
 * Shows the event sources for one event, whose id and title arrive as intent extras. The view
 * model and the list adapter are both created lazily. onCreate starts loading the sources in the
 * view model's scope and wires the toolbar and the list. It also sends debounced adapter changes
 * to ChangeObserver and lets LiveDataObserver react to each new sources list.
 */
package com.dradedex.mrga.feature.assistant.events.sources;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.plenary.R;

import eventsources.BaseActivity;
import eventsources.EventSourcesAdapter;
import app.observers.LiveDataObserver;
import app.observers.LoadEventSourcesContinuation;
import app.ui2.ChangeObserver;
import app.ui2.NavigationClickListener;
import app.widget.configuration.BuildersKt;

import functions.ErrorHandlers;

import com.google.android.material.appbar.MaterialToolbar;

import links.LinkManagerFactory;

import lambdas.Function0;

import jvminternal.FunctionLambda;
import jvminternal.Reflection;

import java.util.concurrent.TimeUnit;

import rx.Subscriptions;

import scope.ViewModelScopes;

import kotlin.Lazy;

public final class EventSourcesActivity extends BaseActivity {
    /** Opens the sources' and forms' web pages the way the user chose (set by the DI graph). */
    public LinkManagerFactory linkManagerFactory;

    public final static int DEFAULT_EVENT_ID = 0;

    public LinkManagerFactory binding;
    /**
     * ViewModelLazy creates or fetches EventSourcesModel on the first getValue, using the store
     * from ViewModelStoreProvider and the factory from ViewModelFactoryProvider.
     */
    public final Lazy viewModel$delegate;
    public final Lazy adapter$delegate;


    public EventSourcesActivity() {
        super();
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EventSourcesModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), this::getDefaultViewModelCreationExtras);
        final class AdapterLambda extends FunctionLambda implements Function0 {
            AdapterLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new EventSourcesAdapter(EventSourcesActivity.this.getRequestManager());
            }
        }
        // Lazy, so Glide.with(this) in getRequestManager runs on the first getAdapter call, after
        // the Activity has been constructed.
        adapter$delegate = BuildersKt.lazy(new AdapterLambda());
    }

    /** Glide's loader, tied to this screen's lifecycle, for the sources' logos. */
    public final com.bumptech.glide.RequestManager getRequestManager() {
        return com.bumptech.glide.Glide.with(this);
    }

    public final EventSourcesAdapter getAdapter() {
        // Each call returns the same adapter instance that was built on first use.
        return (EventSourcesAdapter) adapter$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_event_sources);

        // This first getValue creates or fetches the view model before the load starts.
        EventSourcesModel viewModel = (EventSourcesModel) viewModel$delegate.getValue();
        // If the extra is missing, 0 is used as the event id.
        int intExtra = getIntent().getIntExtra("event_id", 0);

        // LoadEventSourcesContinuation is given the view model and the event id, and it is
        // launched with the scope from ViewModelScopes rather than one tied to this Activity.
        BuildersKt.launch(ViewModelScopes.getViewModelScope(viewModel), null, 0, new LoadEventSourcesContinuation(viewModel, intExtra, null), 3, null);

        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));

        ((RecyclerView) findViewById(R.id.rvCountrySources)).setAdapter(getAdapter());
        // debounce lets only the last change of a burst through, once 400 ms pass without another
        // one. The subscription is added to disposables with ErrorHandlers for errors and
        // completion.
        Subscriptions.add(disposables, getAdapter().changes.debounce(400L, TimeUnit.MILLISECONDS).subscribe(new ChangeObserver(this), ErrorHandlers.ON_ERROR, ErrorHandlers.ON_COMPLETE));

        ((EventSourcesModel) viewModel$delegate.getValue()).sources.observe(this, new LiveDataObserver(this));

        ((MaterialToolbar) findViewById(R.id.toolbar)).setTitle(getString(R.string.news_source_for, getIntent().getStringExtra("event_title")));
    }
}
