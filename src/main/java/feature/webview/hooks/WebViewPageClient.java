/*
 * Controls how pages load in the web view activity. When a page starts, the progress bar is shown.
 * When it finishes, the bar is hidden, the web view is revealed, and the URL is recorded once in
 * history. Then either the subscribe button is shown for one domain or JavaScript passes the
 * page's HTML to window.HTMLOUT. URL overrides send intent: links and non-web schemes to other
 * apps, open image URLs in an in-app viewer, and leave other http and https links to the WebView.
 */
package feature.webview.hooks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.logging.Logs;
import app.belberia.Dispatcher;
import app.util5.ArticleHelpers;

import com.google.android.material.button.MaterialButton;
import com.dradedex.mrga.feature.view.NestedWebView;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.mrga.feature.webview.WebViewViewModel;
import com.dradedex.mrga.store.entities.HistoryEntity;
import com.dradedex.plenary.R;

import feature.view.widgets.ImageOverlayView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import managetags.ui.ManageTagsClickListener;

import okhttp3.HttpUrl;

import java.net.URISyntaxException;
import java.util.List;
import java.util.Objects;

public final class WebViewPageClient extends WebViewClient {
        public final WebViewActivity activity;

        public WebViewPageClient(WebViewActivity activity) {
            super();
            this.activity = activity;
        }

        /**
         * Both parameters are checked first, so a null view or url throws before any view changes.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            ((ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(8);
            ((NestedWebView) activity.findViewById(R.id.webView)).setVisibility(0);
            ((SwipeRefreshLayout) activity.findViewById(R.id.srlWebView)).setRefreshing(false);
            // The view model is told about the finished URL before history is recorded.
            activity.getViewModel().onPageLoaded(url);
            WebViewViewModel viewModel = activity.getViewModel();
            String currentUrl = ((NestedWebView) activity.findViewById(R.id.webView)).getUrl();
            String title = ((NestedWebView) activity.findViewById(R.id.webView)).getTitle();
            Objects.requireNonNull(viewModel);
            // History is deduplicated through visitedUrls by the web view's current URL, so
            // revisiting a page under the same view model adds no second entry. A missing title is
            // stored as the empty string.
            if (currentUrl != null) {
                if (!viewModel.visitedUrls.contains(currentUrl)) {
                    viewModel.visitedUrls.add(currentUrl);
                    if (title == null) {
                        title = "";
                    }
                    sf.a_2.g(viewModel.disposables, viewModel.historyRepository.addToHistory(currentUrl, title, HistoryEntity.VisitType.Web));
                }
            }
            HttpUrl parse = null;
            // OkHttp's builder throws IllegalArgumentException for a URL it cannot parse; parse
            // then stays null and the domain check below is false.
            try {
                HttpUrl.Builder builder = new HttpUrl.Builder();
                builder.parse$okhttp(null, url);
                parse = builder.build();
            } catch (IllegalArgumentException ignored) { }
            HttpUrl parse2 = parse;
            // topPrivateDomain drops subdomains, so any host under the compared domain matches.
            // For example, a feeds subdomain of it still shows the subscribe button and skips the
            // script.
            if (Intrinsics.areEqual(parse2 == null ? null : parse2.topPrivateDomain(), "feedburner.com")) {
                WebViewActivity webViewActivity = activity;
                ((MaterialButton) webViewActivity.findViewById(R.id.fabSubscribe)).setVisibility(0);
                webViewActivity.updateSubscribeFab();
            } else {
                // Loads a javascript: URL that wraps the html element's innerHTML in xml tags and
                // passes the result to window.HTMLOUT.processHTML.
                view.loadUrl("javascript:window.HTMLOUT.processHTML('<xml>'+document" +
                        ".getElementsByTagName('html')[0].innerHTML+'</xml>');");
            }
            super.onPageFinished(view, url);
        }

        /**
         * Only shows the progress bar; onPageFinished hides it again.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ((ProgressBar) activity.findViewById(R.id.progressBar)).setVisibility(0);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Logs the host, then leaves the request to the default WebViewClient handling.
            Logs.log(Intrinsics.stringPlus("Http auth request for ", host));
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        /**
         * Returning true stops the WebView from loading the URL itself; returning false lets it
         * load. Schemes are compared ignoring case, so HTTPS counts as https.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(request, "request");
            String fallbackUrl;
            Uri uri = request.getUrl();
            // An intent: URI is turned into an Android intent. If parsing throws
            // URISyntaxException, the URI falls through to the non-web branch below, which tries
            // ACTION_VIEW on it.
            if (Intrinsics.areEqual(uri.getScheme(), "intent")) {
                try {
                    Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        // A web page may only reach browsable activities, never this app's own components
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        ((NestedWebView) activity.findViewById(R.id.webView)).stopLoading();
                        // Loading was stopped just above. If an activity matches in the default
                        // category, the intent is launched and the URL is consumed.
                        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            activity.startActivity(intent);
                            return true;
                        }
                        // If no activity matches, the browser_fallback_url extra is loaded in this
                        // WebView, but only when its scheme is http or https. An https fallback
                        // loads, a market: one is ignored, and the URL is consumed either way.
                        String stringExtra = intent.getStringExtra("browser_fallback_url");
                        if (stringExtra == null) {
                            fallbackUrl = "";
                        } else {
                            fallbackUrl = stringExtra;
                        }
                        String fallbackScheme = Uri.parse(fallbackUrl).getScheme();
                        if (StringsKt.equals(fallbackScheme, "http", true) || StringsKt.equals(fallbackScheme, "https", true)) {
                            ((NestedWebView) activity.findViewById(R.id.webView)).loadUrl(fallbackUrl);
                        }
                        return true;
                    }
                } catch (URISyntaxException e) {
                    Intrinsics.checkNotNullParameter(e, "<this>");
                }
            }
            WebViewActivity webViewActivity = activity;
            String scheme = uri.getScheme();
            Objects.requireNonNull(webViewActivity);
            // A null scheme fails both comparisons and also lands here. Any other scheme, such as
            // mailto:, goes to other apps through an ACTION_VIEW intent. If no app takes it, a
            // short toast says so, and the URL is consumed in both cases.
            if (!StringsKt.equals(scheme, "http", true) &&
                    !StringsKt.equals(scheme, "https", true)) {
                Activity externalActivity = activity;
                Objects.requireNonNull(externalActivity);
                try {
                    externalActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(externalActivity, "App not installed", 0).show();
                }
                return true;
            } else {
                // Web URLs are parsed again with OkHttp; if parsing fails, httpUrl stays null and
                // the WebView loads the page normally.
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "url.toString()");
                Intrinsics.checkNotNullParameter(uri2, "$this$toHttpUrlOrNull");
                HttpUrl httpUrl = null;
                try {
                    Intrinsics.checkNotNullParameter(uri2, "$this$toHttpUrl");
                    HttpUrl.Builder builder = new HttpUrl.Builder();
                    builder.parse$okhttp(null, uri2);
                    httpUrl = builder.build();
                } catch (IllegalArgumentException ignored) { }
                // URLs that ArticleHelpers.isImageUrl accepts open in an in-app image viewer
                // instead; returning true keeps the WebView on the current page.
                if (httpUrl != null && ArticleHelpers.isImageUrl(httpUrl)) {
                    WebViewActivity webViewActivity2 = activity;
                    String url = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(url, "url.toString()");
                    Intrinsics.checkNotNullParameter(webViewActivity2, "activity");
                    Intrinsics.checkNotNullParameter(url, "imageUrl");
                    // The viewer receives a one-item list holding only this URL.
                    List<String> m = CollectionsKt.listOf(url);
                    Dispatcher dispatcher = new Dispatcher(webViewActivity2);
                    ce.a_2<String> builder = new ce.a_2<>(m, dispatcher);
                    builder.d = false;
                    ImageOverlayView imageOverlayView =
                            new ImageOverlayView(webViewActivity2, null, 0, 6);
                    Intrinsics.checkNotNullParameter(url, "imageUrl");
                    // The overlay's action button gets a ManageTagsClickListener bound to this
                    // overlay and this image URL.
                    imageOverlayView.binding.actionButton.setOnClickListener(new ManageTagsClickListener(imageOverlayView, url));
                    builder.b = imageOverlayView;
                    // The backdrop colour comes from the trans_black resource.
                    builder.a = ContextCompat.getColor(webViewActivity2, R.color.trans_black);
                    de.a_2<String> imageViewerDialog = new de.a_2<>(webViewActivity2, builder);
                    // The dialog is shown only when builder.h is not empty; otherwise a warning is
                    // logged under the library name tag and nothing opens.
                    if (!builder.h.isEmpty()) {
                        imageViewerDialog.c = true;
                        imageViewerDialog.a.show();
                    } else {
                        Log.w(webViewActivity2.getString(R.string.library_name),
                                "Images list cannot be empty! Viewer ignored.");
                    }
                    return true;
                }
            }
            // Remaining http and https URLs are left for the WebView to load.
            return false;
        }
    }
