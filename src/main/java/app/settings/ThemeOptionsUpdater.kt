/*
 * Reconfigures the theme and accent entries each time SettingsFragment's pref_has_pro subscription
 * emits. It works out the effective base theme, sets the AMOLED entry's state and summary, and
 * swaps the accent palette, title and summary between the free and full sets. Without pro it
 * clears a stored AMOLED choice and reapplies the theme through the fragment. It also shows the
 * premium accent entry only to non-pro users.
 */
package app.settings

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.preference.Preference
import app.ui.ThemeResolver
import app.ui.sheet.BaseActivity
import com.dradedex.mrga.feature.customdomain.CustomDomains
import com.dradedex.plenary.R
import com.takisoft.preferencex.ColorPickerPreference
import rxfunctions.Consumer

class ThemeOptionsUpdater(
    val fragment: SettingsFragment,
    val amoledBlackPref: Preference,
    val defaultPrefs: SharedPreferences,
    val accentColorPref: ColorPickerPreference,
    val premiumAccentColorPref: Preference
) : Consumer<Boolean> {
    override fun accept(hasPro: Boolean) {
        val context = fragment.requireActivity()

        val useSystemTheme = ThemeResolver.isUseSystemThemeBackup(defaultPrefs)
        // On Q and above, night mode maps to light_value or dark_value parsed as ints. An
        // undefined night mode gives null, and then the stored base theme is used.
        val systemTheme = if (SDK_INT >= Build.VERSION_CODES.Q) {
            val currentNightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> context.getString(R.string.light_value).toInt()
                Configuration.UI_MODE_NIGHT_YES -> context.getString(R.string.dark_value).toInt()
                else -> null
            }
        } else {
            null
        }
        var theme = ThemeResolver.getBaseTheme(defaultPrefs)
        if (useSystemTheme && systemTheme != null) {
            theme = systemTheme
        }
        // For premium users, AMOLED is usable only when the theme equals 2. Otherwise the entry
        // stays enabled so that a tap reaches the premium prompt in ThemePrefChangeListener.
        if ((fragment.activity as BaseActivity).isPremium()) {
            amoledBlackPref.isEnabled = theme == 2
            amoledBlackPref.summary = fragment.getString(R.string.black_theme_summary)
        } else {
            amoledBlackPref.isEnabled = true
            amoledBlackPref.summary = fragment.getString(R.string.black_theme_summary_locked)
        }

        val accentColorsArray = fragment.resources.getIntArray(
            if (hasPro) R.array.all_accent_colors
            else R.array.free_accent_colors
        )
        val dialogTitleStringId =
            if (hasPro) R.string.select_accent_color
            else R.string.select_free_accent_color
        val pickCount = if (hasPro) {
            fragment.getString(R.string.select_from_colors_all, accentColorsArray.size)
        } else {
            fragment.getString(R.string.select_from_colors_free, accentColorsArray.size)
        }
        accentColorPref.dialogTitle = fragment.getString(dialogTitleStringId)
        accentColorPref.colors = accentColorsArray
        accentColorPref.summary = pickCount

        // The entry is removed first and added back only without pro, so each emission leaves it
        // on screen at most once.
        val parent = premiumAccentColorPref.parent
        parent?.removePreference(premiumAccentColorPref)

        if (!hasPro) {
            var featureOverridden = false
            // If the stored value was true, it is written as false and the theme is reapplied with
            // AMOLED off. If it was already false, it is rewritten and nothing is reapplied.
            if (fragment.prefs.getBoolean("amoled_black", false)) {
                featureOverridden = true
            }

            val editor = fragment.prefs.edit()
            editor.putBoolean("amoled_black", false)
            editor.apply()

            if (featureOverridden) {
                fragment.applyTheme(ThemeResolver.getBaseTheme(defaultPrefs),
                    isAmoledBlack = false,
                    accentIndex = ThemeResolver.getAccentIndex(
                        defaultPrefs,
                        fragment.requireContext()
                    )
                )
            }

            parent?.addPreference(premiumAccentColorPref)
        }

        val customDomainPref = fragment.preferenceManager.preferenceScreen
            ?.findPreference<Preference>("custom_domains")!! as CustomDomains
        // refreshPending is set on every emission, whether or not pro changed.
        customDomainPref.customDomainEnabled = hasPro
        customDomainPref.refreshPending = true
    }
}
