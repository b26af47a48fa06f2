/*
 * Change listener that enables or disables one dependent preference when a toggle-like preference
 * changes, with mode choosing which dependent it stands for. It always returns true, so every new
 * value is accepted and saved.
 */
package app.settings;

import androidx.preference.Preference;

import app.runtime.Checks;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    // 0: refresh interval, 1: image type, otherwise: delete interval
    public final int mode;
    public final Preference preference;

    public  PreferenceChangeListener(Preference preference, int mode) {
        this.mode = mode;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        // Modes 0 and 1 compare newValue with true and with false through Checks.areEqual. The
        // default branch casts any Boolean directly. For example, false in mode 0 disables the
        // refresh interval preference, and a non-Boolean value leaves the dependent untouched in
        // every mode.
        switch (this.mode) {
            case 0:
                Preference refreshIntervalPref = this.preference;
                SettingsFragment.Companion refreshCompanion = SettingsFragment.Companion;
                Checks.checkNotNullParameter(refreshIntervalPref, "$refreshIntervalPref");
                if (Checks.areEqual(newValue, true)) {
                    refreshIntervalPref.setEnabled(true);
                } else if (Checks.areEqual(newValue, false)) {
                    refreshIntervalPref.setEnabled(false);
                }
                return true;
            case 1:
                Preference imageTypePref = this.preference;
                SettingsFragment.Companion imageCompanion = SettingsFragment.Companion;
                Checks.checkNotNullParameter(imageTypePref, "$imageTypePref");
                if (Checks.areEqual(newValue, true)) {
                    imageTypePref.setEnabled(true);
                } else if (Checks.areEqual(newValue, false)) {
                    imageTypePref.setEnabled(false);
                }
                return true;

            // Any mode other than 0 or 1, including a negative one, lands here.
            default:
            Preference deleteIntervalPref = this.preference;
            SettingsFragment.Companion deleteCompanion = SettingsFragment.Companion;
            Checks.checkNotNullParameter(deleteIntervalPref, "$deleteIntervalPref");
            // The instanceof guard keeps non-Boolean values away from the cast.
            if (newValue instanceof Boolean) {
                deleteIntervalPref.setEnabled(((Boolean) newValue).booleanValue());
            }
            return true;
        }

    }
}
