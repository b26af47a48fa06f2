/*
 * Declares the injection call that WebSettingsContextListener makes on the activity's generated
 * component.
 */
package websettings;

import com.dradedex.mrga.feature.profile.settings.web.WebSettingsActivity;

public interface WebSettingsActivityInjector {
    void injectWebSettingsActivity(WebSettingsActivity webSettingsActivity);
}
