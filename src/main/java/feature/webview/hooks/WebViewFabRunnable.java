/*
 * Packages subscribe-button visibility changes as Runnables. Kind 0 hides the button; kind 1 shows
 * it and then refreshes its state. Any other kind does nothing.
 */
package feature.webview.hooks;

import com.google.android.material.button.MaterialButton;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFabRunnable implements Runnable {

    public final int kind;
    public final WebViewActivity activity;

    public WebViewFabRunnable(WebViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WebViewActivity baseActivity = activity;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                MaterialButton materialButton = (MaterialButton)baseActivity.findViewById(R.id.fabSubscribe);
                // 8 is View.GONE, so the hidden button takes up no layout space.
                materialButton.setVisibility(8);
                return;
            case 1:
                WebViewActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MaterialButton fabSubscribe = (MaterialButton)activity.findViewById(R.id.fabSubscribe);
                fabSubscribe.setVisibility(0);
                // Refreshed after it becomes visible, the same order used by the subscribe-domain
                // branch in WebViewPageClient.
                activity.updateSubscribeFab();
                return;
        }
    }
}
