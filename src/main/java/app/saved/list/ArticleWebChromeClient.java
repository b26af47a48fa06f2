/*
 * Mirrors WebView loading progress and the page title onto the activity's progress bar and
 * toolbar. The views are looked up by id on each callback, so they only need to exist once loading
 * starts.
 */
package app.saved.list;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleWebChromeClient extends WebChromeClient {
    public final SavedArticleWebViewActivity activity;

    public ArticleWebChromeClient(SavedArticleWebViewActivity savedArticleWebViewActivity) {
        this.activity = savedArticleWebViewActivity;
    }

    public void onProgressChanged(WebView webView, int i) {
        ((ProgressBar) this.activity.findViewById(R.id.progressBar)).setProgress(i);
        super.onProgressChanged(webView, i);
    }

    public void onReceivedTitle(WebView webView, String str) {
        // A null title throws here, before the toolbar is touched.
        Intrinsics.checkNotNullParameter(str, "title");
        ((Toolbar) this.activity.findViewById(R.id.toolbar)).setTitle(str);
        super.onReceivedTitle(webView, str);
    }
}
