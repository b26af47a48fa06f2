/*
 * Handles RxJava emissions for the web view screen, with kind choosing how each value is handled.
 * Kind 0 applies a dark-mode flag to the web view and the menu. Kind 1 shows a snackbar message, 2
 * opens the saved-article reader for a link, 3 updates the save menu item, and 4 refreshes the
 * subscribe button. Each case casts the emitted object to the type it expects, so every
 * subscription must pair a kind with a stream of that type. Menu updates are skipped while the
 * activity's menu is still null.
 */
package feature.webview.hooks;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import app.binding.ActivityWebViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.mrga.feature.view.NestedWebView;
import com.dradedex.mrga.feature.webview.WebViewActivity;
import com.dradedex.plenary.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivityObserver implements io.reactivex.rxjava3.functions.Consumer {

    public final int kind;
    public final WebViewActivity activity;

    public WebViewActivityObserver(WebViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * An unknown kind does nothing; a value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                final WebViewActivity activity = this.activity;
                Boolean enableDarkMode = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null emission throws here, before the Boolean is unboxed in the condition
                // below.
                Intrinsics.checkNotNullExpressionValue(enableDarkMode, "enableDarkMode");
                if (enableDarkMode) {
                    // Force dark is set only when the installed WebView reports FORCE_DARK
                    // support; otherwise the flag changes only the menu title.
                    if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                        ActivityWebViewBinding binding = activity.binding;
                        // A null binding throws UninitializedPropertyAccessException instead of
                        // failing later with a NullPointerException.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 2 is WebSettingsCompat.FORCE_DARK_ON, and the 0 in the other branch is
                        // FORCE_DARK_OFF.
                        WebSettingsCompat.setForceDark(((NestedWebView)binding.webView).getSettings(), 2);
                    }
                }
                else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                    ActivityWebViewBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WebSettingsCompat.setForceDark(((NestedWebView)binding.webView).getSettings(), 0);
                }
                Menu menu = activity.menu;
                final Boolean booleanValue = enableDarkMode;
                if (menu != null) {
                    int enable_dark_mode;
                    // The item offers the opposite action: with dark mode on, its title becomes
                    // the disable string, and with it off, the enable string.
                    if (booleanValue) {
                        enable_dark_mode = R.string.disable_dark_mode;
                    }
                    else {
                        enable_dark_mode = R.string.enable_dark_mode;
                    }
                    menu.findItem(R.id.dark_mode).setTitle(enable_dark_mode);
                }
                return;
            case 1:
                final WebViewActivity baseActivity = this.activity;
                Integer msg = (Integer)obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(msg, "it");
                // msg is a string resource id, and the snackbar attaches to the activity's content
                // root.
                Snackbar snackbar = Snackbar.make(baseActivity.findViewById(android.R.id.content), (int)msg, 0);
                // With no anchor view, the snackbar appears at its default position.
                snackbar.setAnchorView((android.view.View) null);
                snackbar.show();
                return;
            case 2:
                final android.app.Activity activity2 = (android.app.Activity) this.activity;
                String selectedLink = (String) obj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullExpressionValue(selectedLink, "it");
                Intent intent = new Intent(activity2, SavedArticleReaderActivity.class);
                intent.putExtra("link", selectedLink);
                // Opens the reader on the selected link, with highlight_id passed as -1.
                intent.putExtra("highlight_id", -1);
                activity2.startActivity(intent);
                return;
            case 3:
                final WebViewActivity activity3 = this.activity;
                Boolean isSaved = (Boolean)obj;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Menu menu2 = activity3.menu;
                // The save item reflects the flag only once the options menu exists; emissions
                // that arrive earlier are dropped, not stored.
                if (menu2 != null) {
                    final MenuItem item = menu2.findItem(R.id.save);
                    Intrinsics.checkNotNullExpressionValue(isSaved, "isSaved");
                    boolean b = isSaved;
                    int saved;
                    // Saved gives the saved title with the filled bookmark icon; unsaved gives the
                    // save title with the bordered icon.
                    if (b) {
                        saved = R.string.saved;
                    }
                    else {
                        saved = R.string.save;
                    }
                    item.setTitle(saved);
                    int icon_state;
                    if (b) {
                        icon_state = R.drawable.ic_bookmark;
                    }
                    else {
                        icon_state = R.drawable.ic_bookmark_border;
                    }
                    item.setIcon(icon_state);
                }
                return;
            case 4:
                final WebViewActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                // Asks the activity to redraw the subscribe button from its current state.
                activity4.updateSubscribeFab();
                return;
        }
    }
}
