package app.widget.configuration;

import android.content.Intent;
import android.provider.Settings;

import androidx.preference.Preference;

/**
 * The widget settings' listeners, by kind: 0 opens the battery optimisation settings (so the widget's own
 * sync runs on time); 1-4 hand a new theme, opacity, image or content choice to the live preview before the
 * preference stores it.
 */
public final class WidgetPrefListener implements Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener {
    public final WidgetSettingsFragment fragment;
    public final int kind;

    public WidgetPrefListener(WidgetSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The last argument marks the choices that are read back from the settings (see updatePrefs).
        switch (kind) {
            case 1:
                WidgetSettingsFragment.updatePrefs(fragment,
                        fragment.themeFromIndex(Integer.parseInt((String) newValue)), null, null, null, 14);
                break;
            case 2:
                WidgetSettingsFragment.updatePrefs(fragment, null, (Integer) newValue, null, null, 13);
                break;
            case 3:
                WidgetSettingsFragment.updatePrefs(fragment, null, null, (Boolean) newValue, null, 11);
                break;
            case 4:
                WidgetSettingsFragment.updatePrefs(fragment, null, null, null, (Boolean) newValue, 7);
                break;
            default:
                break;
        }
        return true;
    }
}
