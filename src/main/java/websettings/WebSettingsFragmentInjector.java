package websettings;

/**
 * The fragment's component is cast to this to inject WebSettingsFragment.
 */
public interface WebSettingsFragmentInjector {
    void injectWebSettingsFragment(WebSettingsFragment webSettingsFragment);
}
