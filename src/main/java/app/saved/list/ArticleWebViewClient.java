/*
 * Shows the activity's progress bar while a page loads, then hides it and reveals the
 * NestedWebView when loading finishes. It pairs with ArticleWebChromeClient, which fills in the
 * progress value.
 */
package app.saved.list;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;
import com.dradedex.mrga.feature.view.NestedWebView;
import com.dradedex.plenary.R;

public final class ArticleWebViewClient extends WebViewClient {
    public final SavedArticleWebViewActivity activity;

    public ArticleWebViewClient(SavedArticleWebViewActivity savedArticleWebViewActivity) {
        this.activity = savedArticleWebViewActivity;
    }

    /**
     * 8 is View.GONE, so the bar stops taking up layout space, and 0 is View.VISIBLE, which shows
     * the web view.
     */
    public void onPageFinished(WebView webView, String str) {
        ((ProgressBar) this.activity.findViewById(R.id.progressBar)).setVisibility(8);
        ((NestedWebView) this.activity.findViewById(R.id.webView)).setVisibility(0);
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        ((ProgressBar) this.activity.findViewById(R.id.progressBar)).setVisibility(0);
        super.onPageStarted(webView, str, bitmap);
    }
}
