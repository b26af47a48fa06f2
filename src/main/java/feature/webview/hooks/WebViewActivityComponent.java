/*
 * Declares the injection method that WebViewContextListener calls on the activity's Hilt
 * component.
 */
package feature.webview.hooks;

import com.dradedex.mrga.feature.webview.WebViewActivity;

public interface WebViewActivityComponent {
    void inject(WebViewActivity webViewActivity);
}
