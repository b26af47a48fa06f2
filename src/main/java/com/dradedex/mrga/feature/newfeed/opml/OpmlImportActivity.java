package com.dradedex.mrga.feature.newfeed.opml;

import af.f_2;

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
        viewModel = new ViewModelLazy<>(v_2.a(OpmlImportViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    public static final Intent createIntent(Context context) {
        return IntentHelper.newIntent(context, "ctx", context, OpmlImportActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opml_import);

        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));

        EventBus eventBus = EventBus.INSTANCE;
        sf.a_2.g(disposables, EventBus.subscribe(ResultEvent.class, new OpmlImportConsumer(this, 0)));

        ve.l_2 importState = ((OpmlImportViewModel) viewModel.getValue()).importState;
        f_2<Throwable> onError = cf.a_2.e;
        af.a_2 onComplete = cf.a_2.c;
        f_2<Object> onSubscribe = cf.a_2.d;
        sf.a_2.g(disposables, importState.x(new OpmlImportConsumer(this, 1), onError, onComplete, onSubscribe));

        MaterialButton btnSaveCategory = (MaterialButton) findViewById(R.id.btnSaveCategory);
        sf.a_2.g(disposables,
                new q9.a_2(btnSaveCategory).A(400L, TimeUnit.MILLISECONDS)
                        .x(new OpmlImportConsumer(this, 2), onError, onComplete, onSubscribe));
    }
}
