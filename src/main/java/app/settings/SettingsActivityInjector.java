/*
 * Contract that the activity component is cast to, letting SettingsInjectionListener inject
 * SettingsActivity.
 */
package app.settings;

import com.dradedex.mrga.feature.profile.settings.SettingsActivity;

public interface SettingsActivityInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
