package com.dradedex.mrga.feature.webview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.lifecycle.ViewModelProvider;

import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity;
import com.dradedex.mrga.feature.view.NestedWebView;
import com.dradedex.plenary.R;
import com.f2prateek.rx.preferences3.RxSharedPreferences;

import app.binding.ActivityWebViewBinding;
import app.util2.ReaderPrefs;
import feature.view.widgets.UiUtils;
import feature.webview.hooks.BaseHiltActivity;
import feature.webview.hooks.WebViewActivityObserver;
import feature.webview.hooks.WebViewChromeClient;
import feature.webview.hooks.WebViewFabRunnable;
import feature.webview.hooks.WebViewPageClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import links.LinkManagerFactory;

/**
 * The in-app browser: shows a web page (extra "link", or the intent's data) with pull-to-refresh,
 * records it in the history, saves it for offline reading, renders it dark on request and, when the page
 * announces a feed, offers to subscribe to it.
 */
public class WebViewActivity extends BaseHiltActivity {

    /** Marker of the class's static initialisation (read by the merged lambdas; no meaning of its own). */
    public static int $r8$clinit = 0;

    public static final String EXTRA_LINK = "link";
    public static final String KEY_DARK_MODE = "webview_dark_mode";

    public SharedPreferences preferences;
    public RxSharedPreferences rxPreferences;
    public LinkManagerFactory linkManagerFactory;

    public ActivityWebViewBinding binding;
    public Menu menu;

    private WebViewViewModel viewModel;
    private String link;

    public static Intent createIntent(Context context, String link) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_LINK, link);
        return intent;
    }

    /** The toolbar's navigation button closes the browser. */
    public static void onNavigationClick(WebViewActivity activity, View view) {
        activity.finish();
    }

    public WebViewViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(WebViewViewModel.class);
        }
        return viewModel;
    }

    private RxSharedPreferences rx() {
        if (rxPreferences == null) {
            rxPreferences = RxSharedPreferences.create(preferences != null ? preferences : getPrefs());
        }
        return rxPreferences;
    }

    private NestedWebView webView() {
        return (NestedWebView) binding.webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        binding = ActivityWebViewBinding.bind(findViewById(android.R.id.content));
        link = getIntent().getStringExtra(EXTRA_LINK);
        if (link == null && getIntent().getData() != null) {
            link = getIntent().getData().toString();
        }
        if (link == null) {
            finish();
            return;
        }

        binding.toolbar.inflateMenu(R.menu.menu_web_view);
        menu = binding.toolbar.getMenu();
        binding.toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));
        binding.toolbar.setTitle(link);

        WebSettings settings = webView().getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        webView().addJavascriptInterface(new HtmlReader(getViewModel(), this), "HTMLOUT");
        webView().setWebChromeClient(new WebViewChromeClient(this));
        webView().setWebViewClient(new WebViewPageClient(this));
        binding.srlWebView.setOnRefreshListener(() -> {
            String url = webView().getUrl();
            webView().loadUrl(url == null ? link : url);
        });
        binding.fabSubscribe.setOnClickListener(v -> {
            String feed = getViewModel().getFeedUrl();
            if (feed != null) {
                startActivity(CreateFeedActivity.Companion.createIntent(this, feed));
            }
        });

        WebViewViewModel model = getViewModel();
        disposables.add(rx().getBoolean(KEY_DARK_MODE, false).asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebViewActivityObserver(this, 0)::accept));
        disposables.add(model.messages.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebViewActivityObserver(this, 1)::accept));
        disposables.add(model.savedLinks.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebViewActivityObserver(this, 2)::accept));
        disposables.add(model.booleanEvents.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WebViewActivityObserver(this, 3)::accept));
        disposables.add(model.feedLinks.observeOn(AndroidSchedulers.mainThread())
                .subscribe(feed -> runOnUiThread(new WebViewFabRunnable(this, feed.isEmpty() ? 0 : 1))));

        if (savedInstanceState == null) {
            webView().loadUrl(link);
        } else {
            webView().restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            webView().saveState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding != null && webView().canGoBack()) {
            webView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Shows the page's title and address in the toolbar. */
    public void updateTitle(String title, String url) {
        binding.toolbar.setTitle(title);
        binding.toolbar.setSubtitle(url);
    }

    /** Names the feed the subscribe button would add. */
    public void updateSubscribeFab() {
        String feed = getViewModel().getFeedUrl();
        binding.fabSubscribe.setText(feed == null ? getString(R.string.subscribe)
                : getString(R.string.subscribe) + " · " + Uri.parse(feed).getHost());
    }

    private boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        String url = webView().getUrl() != null ? webView().getUrl() : link;
        if (id == R.id.save) {
            getViewModel().onSaveClick();
            return true;
        } else if (id == R.id.dark_mode) {
            boolean dark = rx().getBoolean(KEY_DARK_MODE, false).get();
            rx().getBoolean(KEY_DARK_MODE, false).set(!dark);
            return true;
        } else if (id == R.id.action_share) {
            UiUtils.share(this, webView().getTitle(), url, null);
            return true;
        } else if (id == R.id.action_open_browser) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        return false;
    }

    /** Receives the page's HTML from the page script that WebViewPageClient runs after each load. */
    public static final class HtmlReader {
        private final WebViewViewModel viewModel;
        private final WebViewActivity activity;

        HtmlReader(WebViewViewModel viewModel, WebViewActivity activity) {
            this.viewModel = viewModel;
            this.activity = activity;
        }

        @JavascriptInterface
        public void processHTML(String html) {
            activity.runOnUiThread(() -> viewModel.onPageHtml(html));
        }
    }
}
