package settings;

/** Injects the general settings list (the method is {@link app.settings.FragmentInjector}'s). */
public interface SettingsFragmentInjector extends app.settings.FragmentInjector {
}
