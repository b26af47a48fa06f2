/*
 * Routes widget preference changes into WidgetSettingsFragment.updatePrefs, with the constructor's
 * type choosing which setting the new value fills. The same object handles clicks by opening the
 * system battery optimization settings.
 */
package app.widget.configuration

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.preference.Preference

class PreferenceChangeListener(
    val settingsFragment: WidgetSettingsFragment,
    val type: Int,
) : Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Any type other than 1, 2 or 3 falls to the else branch and is treated as the toolbar
        // switch.
        when (type) {
            TYPE_THEME -> {
                // The string value is parsed first, so "2" becomes index 2. A non-numeric string
                // throws NumberFormatException.
                settingsFragment.updatePrefs(
                    theme = settingsFragment.themeFromIndex((newValue as String).toInt())
                )
            }

            TYPE_REFRESH_INTERVAL -> {
                settingsFragment.updatePrefs(refreshInterval = newValue as Int)
            }

            TYPE_COMPACT_MODE -> {
                settingsFragment.updatePrefs(
                    compactMode = newValue as Boolean
                )
            }

            else -> {
                settingsFragment.updatePrefs(
                    toolbar = newValue as Boolean
                )
            }
        }
        // Returning true lets the preference keep the new value.
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // This settings action needs API 23 (M). On older versions the click does nothing but is
        // still reported as handled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingsFragment.startActivity(
                Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            )
        }
        return true
    }

    companion object {
        const val TYPE_THEME = 1
        private const val TYPE_REFRESH_INTERVAL = 2
        private const val TYPE_COMPACT_MODE = 3
    }
}
