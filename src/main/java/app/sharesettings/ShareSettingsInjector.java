/*
 * Entry point ShareSettingsContextListener calls to inject the share settings activity.
 */
package app.sharesettings;

import com.dradedex.mrga.feature.profile.settings.share.ShareSettingsActivity;

public interface ShareSettingsInjector {
  void injectShareSettingsActivity(ShareSettingsActivity shareSettingsActivity);
}
