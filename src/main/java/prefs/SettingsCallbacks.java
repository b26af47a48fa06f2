package prefs;

/** Roles of the screens around the settings list. */
public final class SettingsCallbacks {
    private SettingsCallbacks() {
    }

    /**
     * A screen that hosts the general settings list (SettingsFragment) in its {@code container} and closes
     * with the settings slide.
     */
    public interface SettingsListener {
    }
}
