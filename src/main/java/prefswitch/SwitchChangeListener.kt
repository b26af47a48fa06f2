package prefswitch

import android.content.SharedPreferences
import androidx.preference.Preference
import app.settings.SettingsFragment
import app.ui.ThemeResolver

/**
 * The two theme switches of the general settings:
 * - "material_you_accent_color": the accent comes from the wallpaper, so the accent picker is disabled;
 * - "use_system_theme": the base theme follows the system, so the base theme list is disabled.
 * The switch's new value is stored before the theme is applied again, so the new theme already reads it.
 */
class SwitchChangeListener private constructor(
    private val fragment: SettingsFragment,
    private val defaultPrefs: SharedPreferences,
    private val dependent: Preference,
    private val kind: Int
) : Preference.OnPreferenceChangeListener {

    /** The Material You switch; [accentPref] is the accent colour picker. */
    constructor(fragment: SettingsFragment, defaultPrefs: SharedPreferences, accentPref: Preference) :
            this(fragment, defaultPrefs, accentPref, 0)

    /** The "follow the system theme" switch; [baseThemePref] is the base theme list. */
    constructor(defaultPrefs: SharedPreferences, baseThemePref: Preference, fragment: SettingsFragment) :
            this(fragment, defaultPrefs, baseThemePref, 1)

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val enabled = newValue == true
        dependent.isEnabled = !enabled
        defaultPrefs.edit().putBoolean(preference.key, enabled).apply()
        if (kind == 1) {
            // ThemeResolver reads the choice under its own key
            defaultPrefs.edit().putBoolean("use_system_theme_backup", enabled).apply()
        }
        val context = fragment.requireContext()
        fragment.applyTheme(
            ThemeResolver.getBaseTheme(defaultPrefs),
            ThemeResolver.isAmoledBlack(defaultPrefs),
            ThemeResolver.getAccentIndex(defaultPrefs, context)
        )
        return true
    }
}
