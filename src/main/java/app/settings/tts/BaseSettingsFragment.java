package app.settings.tts;

import androidx.preference.PreferenceFragmentCompat;

/** Base of the settings screens' preference fragments (text-to-speech, notifications). */
public abstract class BaseSettingsFragment extends PreferenceFragmentCompat {
}
