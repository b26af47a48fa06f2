/*
 * Shows a grid of news topics next to the stored language region, and lets the user pick a topic
 * or enter a search term. onCreate needs rxPrefs and moshi set before it runs. It parses the
 * selected_lang_region preference through Moshi and feeds each value to a TopicSelectionConsumer.
 * That consumer shares one ObjectRef with the consumers for topic taps and search-button taps.
 * Topics come from GNewsTopicViewModel's LiveData, and every Rx subscription is collected in the
 * activity's disposables.
 */
package com.dradedex.mrga.feature.assistant.googlenews.topic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

import checks.Intrinsics;

import clicks.ViewClicksObservable;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dradedex.mrga.feature.view.GridRecyclerView;
import com.dradedex.plenary.R;
import com.squareup.moshi.Moshi;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import functions.Function0;

import handlers.ErrorHandlers;

import helpers.LazyKt;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jvm.FunctionLambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import jvm.Reflection;

import observables.MappedObservable;

import app.observers.LiveDataObserver;

import io.reactivex.rxjava3.core.Observable;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import io.reactivex.rxjava3.core.Flowable;

import schedulers.Schedulers;

import subscriptions.Subscriptions;

import app.topic.ActivityClickListener;
import app.topic.TopicAdapter;
import app.topic.TopicBaseActivity;
import app.topic.TopicSelectionConsumer;

import app.ui.MoshiParseFunction;

import feature.view.widgets.SpacingItemDecoration;

public final class GNewsTopicActivity extends TopicBaseActivity {
    /** The preferences the screen's list reads (list animation). */
    public final android.content.SharedPreferences getAdapterDependency() {
        return getPrefs();
    }

    /** Leaves the screen once the feed has been added (the result was set before). */
    public final void finishScreen() {
        finish();
    }


    /**
     * Must be assigned before onCreate; while it is null, onCreate throws an
     * uninitialized-property error naming rxPrefs.
     */
    public RxSharedPreferences rxPrefs;

    /**
     * Must also be set before onCreate, which otherwise throws an error naming moshi.
     */
    public Moshi moshi;

    /**
     * Built on the first getAdapter call, in onCreate before the grid receives it; every later
     * call returns the same adapter.
     */
    public final Lazy lazyAdapter = LazyKt.lazy(new AdapterProvider());

    /**
     * Looks the view model up in this activity's ViewModelStore with the default factory and
     * creation extras, so a recreated activity reuses the same instance and its loaded topics.
     */
    public final Lazy viewModel =
            new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GNewsTopicViewModel.class),
                    new ActivityViewModelStoreLambda(this),
                    new ActivityViewModelFactoryLambda(this), this::getDefaultViewModelCreationExtras);

    public static final int DEFAULT_STATE = 0;

    public final TopicAdapter getAdapter() {
        return (TopicAdapter) this.lazyAdapter.getValue();
    }

    /**
     * Only request code 108 together with RESULT_OK (-1) closes this screen with RESULT_OK. Any
     * other pair, such as (108, 0), goes to the base class.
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
        setContentView(R.layout.activity_g_news_topic);
        // Holds the selected language region shared by the subscribers below
        ObjectRef selected = new ObjectRef<>();
        CompositeDisposable compositeDisposable = this.disposables;
        RxSharedPreferences rxPreferences = this.rxPrefs;
        // rxPrefs is checked before moshi, so when both are missing the error names rxPrefs.
        if (rxPreferences != null) {
            Moshi moshiInstance = this.moshi;
            if (moshiInstance != null) {
                // Reads the stored string for selected_lang_region as a stream, with an empty
                // default when the key is absent.
                Observable storedRegion = rxPreferences.getString("selected_lang_region", "").asObservable();
                MoshiParseFunction parser = new MoshiParseFunction(moshiInstance, 0);
                Objects.requireNonNull(storedRegion);
                // Each stored string is converted by the Moshi parser before
                // TopicSelectionConsumer receives it.
                MappedObservable parsedRegion = new MappedObservable<>(storedRegion, parser);
                // This first consumer and the two variants below all receive the same selected
                // holder.
                TopicSelectionConsumer consumer = new TopicSelectionConsumer(this, selected);
                Consumer<Throwable> onError = ErrorHandlers.onError;
                Action onComplete = ErrorHandlers.emptyAction;
                Consumer<Object> onSubscribe = ErrorHandlers.emptyConsumer;
                Subscriptions.add(compositeDisposable, parsedRegion.subscribe(consumer, onError, onComplete, onSubscribe));
                ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new ActivityClickListener(this, 0));
                CompositeDisposable clickDisposables = this.disposables;
                // throttleFirst keeps the first topic tap in each 400 ms window and drops the
                // rest; observeOn delivers it on the main thread.
                Flowable throttledClicks = getAdapter().itemClicks.throttleFirst(400, TimeUnit.MILLISECONDS).observeOn(Schedulers.mainThread());
                // Variant 1 handles topic taps with the shared holder.
                TopicSelectionConsumer consumer2 = new TopicSelectionConsumer(selected, this, 1);
                Subscriptions.add(clickDisposables, throttledClicks.subscribe(consumer2, onError, onComplete));
                ((GridRecyclerView) findViewById(R.id.rvTopics)).setAdapter(getAdapter());
                ((GNewsTopicViewModel) this.viewModel.getValue()).topicsLiveData.observe(this, new LiveDataObserver(this));
                CompositeDisposable fabDisposables = this.disposables;
                ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) findViewById(R.id.fabSearchTerm);
                // Throws if the layout lacks the search-term button, before a click stream is
                // built on it.
                Intrinsics.checkExpressionNotNull(extendedFloatingActionButton, "fabSearchTerm");
                // Variant 2 of TopicSelectionConsumer handles clicks on the search-term button,
                // again with the shared holder.
                Subscriptions.add(fabDisposables, new ViewClicksObservable(extendedFloatingActionButton).A(400, TimeUnit.MILLISECONDS).subscribe(new TopicSelectionConsumer(selected, this, 2), onError, onComplete, onSubscribe));
                ((LinearLayout) findViewById(R.id.llSelectedLangRegion)).setOnClickListener(new ActivityClickListener(this, 1));
                ((GridRecyclerView) findViewById(R.id.rvTopics)).addItemDecoration(new SpacingItemDecoration(0, 0, 0, 0, 15));
                return;
            }
            // Reached only when moshi is null; the error names the missing property.
            Intrinsics.throwUninitialized("moshi");
            throw null;
        }
        // Reached only when rxPrefs is null; nothing has been subscribed or wired yet at this
        // point.
        Intrinsics.throwUninitialized("rxPrefs");
        throw null;
    }

    /**
     * Initializer for lazyAdapter; builds the topic adapter from the activity's preferences.
     */
    private final class AdapterProvider extends FunctionLambda implements Function0 {
        AdapterProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new TopicAdapter(GNewsTopicActivity.this.getAdapterDependency());
        }
    }

}
