/*
 * Shows a saved article's file in a web view. `createIntent` packs the file path and base URL as
 * extras, and `onCreate` reads them back, checks that neither is null and stores them in fields.
 * `onCreate` then wires the toolbar, app bar and web view listeners and loads the file
 * asynchronously, handing the result on the main thread to a `DispatchCallback` bound to this
 * activity. Both of its subscriptions join the base class's `disposables`.
 */
package com.dradedex.mrga.feature.savedarticles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.dradedex.mrga.feature.view.NestedWebView;
import com.dradedex.plenary.R;

import app.callbacks.DispatchCallback;
import checks.Intrinsics;
import app.ui.ViewUtilsKt;
import functions.ErrorHandlers;
import mainthread.Schedulers;
import app.ui2.ChangeObserver;
import app.saved.list.AppBarOffsetListener;
import app.saved.list.ArticleWebChromeClient;
import app.saved.list.ArticleWebViewClient;
import app.saved.list.ClickListener;
import app.saved.list.HiltWebViewActivityBase;
import relays.FileQueue;
import rxutil.Subscriptions;

import java.util.concurrent.TimeUnit;

public final class SavedArticleWebViewActivity extends HiltWebViewActivityBase {
    public static final int DEFAULT_POSITION = 0;

    /**
     * The extra keys "path" and "baseurl" written here must match the keys `onCreate` reads, or
     * the null checks there fail.
     */
    @NonNull
    public static final Intent createIntent(Context context, String filepath, String baseUrl) {
        Intent intent = new Intent(context, SavedArticleWebViewActivity.class);
        intent.putExtra("path", filepath);
        intent.putExtra("baseurl", baseUrl);
        return intent;
    }

    /**
     * Both fields stay null until `onCreate` copies them from the intent.
     */
    public String filepath;
    public String baseUrl;

    /**
     * A value pushed here reaches `ChangeObserver` only after 300 ms with no newer value, and only
     * if it differs from the last value delivered.
     */
    public final FileQueue<Boolean> closeSubject = new FileQueue<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((ProgressBar) findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        // `getExtras()` is null when the intent carries no extras; the ternary turns that into a
        // null path, which the check below flags.
        String path = extras == null ? null : extras.getString("path");
        Intrinsics.checkNotNull(path);
        filepath = path;
        Bundle extras1 = getIntent().getExtras();
        String url = extras1 == null ? null : extras1.getString("baseurl");
        Intrinsics.checkNotNull(url);
        baseUrl = url;
    
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new ClickListener(this));
        // For example, pushing true and then false within 100 ms delivers only false, 300 ms
        // later; a later true then true again delivers the second one never, because
        // `distinctUntilChanged` drops the repeat.
        Subscriptions.add(disposables, closeSubject
                .debounce(300L, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(Schedulers.mainThread())
                .subscribe(new ChangeObserver(this),
                        ErrorHandlers.ERROR_CONSUMER,
                        ErrorHandlers.COMPLETE_ACTION,
                        disposables));
        AppBarLayout appBarLayout;
        (appBarLayout = findViewById(R.id.appBarLayout))
                .addOnOffsetChangedListener(new AppBarOffsetListener(this));
        ((NestedWebView) findViewById(R.id.webView)).getSettings().setJavaScriptEnabled(true);
        ((NestedWebView) findViewById(R.id.webView)).getSettings().setDomStorageEnabled(true);
        ((NestedWebView) findViewById(R.id.webView)).getSettings().setBuiltInZoomControls(true);
        ((NestedWebView) findViewById(R.id.webView)).getSettings().setDisplayZoomControls(false);
        ((NestedWebView) findViewById(R.id.webView)).setWebChromeClient(new ArticleWebChromeClient(this));
        ((NestedWebView) findViewById(R.id.webView)).setWebViewClient(new ArticleWebViewClient(this));
    
        // Runs after the web clients are attached; the file result is delivered on the main thread
        // to `DispatchCallback`.
        Subscriptions.add(disposables, ViewUtilsKt.loadFileAsync(filepath).observeOn(Schedulers.mainThread())
                .subscribe(new DispatchCallback(this)));
    }

    /** The root of the content view, whose window's system bars the bookmark toggle hides or shows. */
    public View rootLayout() {
        // `android.R.id.content` is the framework container that holds the layout set in
        // `onCreate`.
        return findViewById(android.R.id.content);
    }
}
