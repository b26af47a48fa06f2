/*
 * Injects its WebSettingsBaseActivity the first time a context becomes available. The injected
 * flag is set before the call, so a repeated callback is skipped. The cast to WebSettingsActivity
 * means the listener only works for that subclass.
 */
package websettings;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.dradedex.mrga.feature.profile.settings.web.WebSettingsActivity;

public class WebSettingsContextListener implements OnContextAvailableListener {
    public final WebSettingsBaseActivity activity;

    public WebSettingsContextListener(WebSettingsBaseActivity webSettingsBaseActivity) {
        this.activity = webSettingsBaseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!this.activity.injected) {
            WebSettingsBaseActivity webSettingsBaseActivity = this.activity;
            webSettingsBaseActivity.injected = true;
            ((WebSettingsActivityInjector) webSettingsBaseActivity.generatedComponent()).injectWebSettingsActivity((WebSettingsActivity) this.activity);
        }
    }
}
