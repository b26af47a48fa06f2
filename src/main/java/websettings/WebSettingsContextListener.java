package websettings;

import android.content.Context;

import com.dradedex.mrga.feature.profile.settings.web.WebSettingsActivity;

public class WebSettingsContextListener implements c.b_2 {
    public final WebSettingsBaseActivity activity;

    public WebSettingsContextListener(WebSettingsBaseActivity webSettingsBaseActivity) {
        this.activity = webSettingsBaseActivity;
    }

    @Override
    public void a(Context context) {
        if (!this.activity.injected) {
            WebSettingsBaseActivity webSettingsBaseActivity = this.activity;
            webSettingsBaseActivity.injected = true;
            ((WebSettingsActivityInjector) webSettingsBaseActivity.h()).injectWebSettingsActivity((WebSettingsActivity) this.activity);
        }
    }
}
