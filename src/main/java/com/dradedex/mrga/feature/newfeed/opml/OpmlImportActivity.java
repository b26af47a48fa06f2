/*
 * Shows the OPML import screen and reacts to three sources, all subscribed in onCreate into the
 * activity's disposables: ResultEvent posts on the shared EventBus, the view model's importState
 * stream, and taps on the save-category button. Each source is handed to OpmlImportConsumer with
 * 0, 1 or 2 respectively. The OpmlImportViewModel is created lazily through ViewModelLazy and
 * scoped to this activity's ViewModelStore. finishImport ends the screen with RESULT_OK.
 */
package com.dradedex.mrga.feature.newfeed.opml;

import io.reactivex.rxjava3.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.dradedex.plenary.R;

import app.ui.EventBus;
import app.ui.ResultEvent;

import hg.v_2;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

import app.opml.HiltOpmlActivityBase;
import app.opml.OpmlFeedAdapter;
import app.opml.OpmlImportConsumer;

import ui.IntentHelper;
import app.ui2.NavigationClickListener;

public final class OpmlImportActivity extends HiltOpmlActivityBase {
    public static final int DEFAULT_CODE;
    public OpmlFeedAdapter adapter;
    public final Lazy viewModel;

    static {
        DEFAULT_CODE = 0;
    }

    public OpmlImportActivity() {
        DefaultFactoryProvider factoryProvider = new DefaultFactoryProvider(this);
        viewModel = new ViewModelLazy<>(v_2.a(OpmlImportViewModel.class), new ViewModelStoreProvider(this), factoryProvider, this::getDefaultViewModelCreationExtras);
    }

    public static final Intent createIntent(Context context) {
        return IntentHelper.newIntent(context, "ctx", context, OpmlImportActivity.class);
    }

    /** The selected feeds are imported: the screen closes, telling its caller. */
    public void finishImport() {
        // The result must be set before finish() so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /** The intent that opens this screen (the Feed tab's name for {@link #createIntent}). */
    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opml_import);

        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));

        EventBus eventBus = EventBus.INSTANCE;
        // The bus subscription is static and outlives the view, so its disposable is added to
        // disposables.
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(disposables, EventBus.subscribe(ResultEvent.class, new OpmlImportConsumer(this, 0)));

        // The first getValue() here creates or fetches the view model through the two providers.
        io.reactivex.rxjava3.core.Observable importState = ((OpmlImportViewModel) viewModel.getValue()).importState;
        // ON_ERROR_MISSING reports any error reaching these subscribers to RxJavaPlugins as an
        // OnErrorNotImplementedException instead of handling it.
        Consumer<Throwable> onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.rxjava3.functions.Action onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer();
        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(disposables, importState.subscribe(new OpmlImportConsumer(this, 1), onError, onComplete));

        MaterialButton btnSaveCategory = (MaterialButton) findViewById(R.id.btnSaveCategory);
        // Button clicks go through the 400 ms call before reaching OpmlImportConsumer with 2.
        sf.a_2.g(disposables,
                new q9.a_2(btnSaveCategory).A(400L, TimeUnit.MILLISECONDS)
                        .subscribe(new OpmlImportConsumer(this, 2), onError, onComplete));
    }
}
