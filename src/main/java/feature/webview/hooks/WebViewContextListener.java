/*
 * Injects the web view activity's dependencies when its context becomes available, at most once
 * per activity instance because of the injected flag.
 */
package feature.webview.hooks;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.webview.WebViewActivity;

public class WebViewContextListener implements OnContextAvailableListener {
    public final BaseHiltActivity activity;

    public WebViewContextListener(BaseHiltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated callback skips injection. The casts
            // require a WebViewActivity whose component implements WebViewActivityComponent.
            activity.injected = true;
            ((WebViewActivityComponent) activity.generatedComponent())
                    .inject((WebViewActivity) activity);
        }
    }
}
