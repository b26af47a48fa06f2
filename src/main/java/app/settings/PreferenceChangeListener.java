package app.settings;

import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;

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
        switch (this.mode) {
            case 0:
                Preference refreshIntervalPref = this.preference;
                SettingsFragment.Companion refreshCompanion = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(refreshIntervalPref, "$refreshIntervalPref");
                if (Intrinsics.areEqual(newValue, true)) {
                    refreshIntervalPref.E(true);
                } else if (Intrinsics.areEqual(newValue, false)) {
                    refreshIntervalPref.E(false);
                }
                return true;
            case 1:
                Preference imageTypePref = this.preference;
                SettingsFragment.Companion imageCompanion = SettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(imageTypePref, "$imageTypePref");
                if (Intrinsics.areEqual(newValue, true)) {
                    imageTypePref.E(true);
                } else if (Intrinsics.areEqual(newValue, false)) {
                    imageTypePref.E(false);
                }
                return true;

            default:
            Preference deleteIntervalPref = this.preference;
            SettingsFragment.Companion deleteCompanion = SettingsFragment.Companion;
            Intrinsics.checkNotNullParameter(deleteIntervalPref, "$deleteIntervalPref");
            if (newValue instanceof Boolean) {
                deleteIntervalPref.E(((Boolean) newValue).booleanValue());
            }
            return true;
        }

    }
}
