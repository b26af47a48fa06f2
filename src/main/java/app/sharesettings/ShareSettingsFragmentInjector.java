/*
 * Entry point HiltFragmentBase calls on its component to inject ShareSettingsFragment.
 */
package app.sharesettings;

public interface ShareSettingsFragmentInjector {
  void injectShareSettingsFragment(ShareSettingsFragment shareSettingsFragment);
}
