/*
 * Passes WebView progress and title callbacks back to the web view activity. Progress values drive
 * the progress bar, and each title received is passed to updateTitle together with the page's
 * current URL.
 */
package feature.webview.hooks;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewChromeClient extends WebChromeClient {

        public final WebViewActivity activity;

        public WebViewChromeClient(WebViewActivity activity) {
            super();
            this.activity = activity;
        }

        /**
         * Progress values are passed to the bar exactly as the WebView reports them, 0 to 100.
         */
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            ((ProgressBar) activity.findViewById(R.id.progressBar)).setProgress(newProgress);
            super.onProgressChanged(webView, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            WebViewActivity webViewActivity = activity;
            // A null WebView gives a null URL instead of a crash, so updateTitle receives null in
            // that case.
            String currentUrl = webView == null ? null : webView.getUrl();
            webViewActivity.updateTitle(title, currentUrl);
            super.onReceivedTitle(webView, title);
        }
    }
