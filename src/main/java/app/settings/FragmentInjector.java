/*
 * Contract that the fragment component is cast to, letting InjectableFragment inject
 * SettingsFragment.
 */
package app.settings;

public interface FragmentInjector {
  void injectFragment(SettingsFragment settingsFragment);
}
