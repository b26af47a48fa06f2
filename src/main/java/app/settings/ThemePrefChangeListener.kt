/*
 * Rebuilds the full theme whenever one of the three theme entries changes. It combines the new
 * value with the other two stored choices and passes the result to SettingsFragment.applyTheme. It
 * returns false only when a non-premium user tries to turn on AMOLED black.
 */
package app.settings

import android.content.SharedPreferences
import androidx.preference.Preference
import app.ui.ThemeResolver
import app.ui.sheet.BaseActivity
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature

// type 0: accent color, 1: base theme, any other: AMOLED black
class ThemePrefChangeListener(
    val fragment: SettingsFragment,
    val defaultPrefs: SharedPreferences,
    val type: Int
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        when (type) {
            0 -> {
                // The new value is not saved yet at this point, so it comes from newValue while
                // the other two choices are read from storage.
                val baseTheme = ThemeResolver.getBaseTheme(defaultPrefs)
                val isAmoledBlack = ThemeResolver.isAmoledBlack(defaultPrefs)
                fragment.applyTheme(
                    baseTheme,
                    isAmoledBlack,
                    ThemeResolver.accentColorToIndex(fragment.requireContext(), newValue as Int)
                )

                return true
            }
            1 -> {
                // Base theme list values must be numeric strings, because parseInt throws on any
                // other text.
                fragment.applyTheme(
                    Integer.parseInt((newValue as String)),
                    ThemeResolver.isAmoledBlack(defaultPrefs),
                    ThemeResolver.getAccentIndex(defaultPrefs, fragment.requireContext())
                )

                return true
            }
            else -> {
                // type == 2
                if ((fragment.activity as BaseActivity).isPremium()) {
                    val baseTheme = ThemeResolver.getBaseTheme(defaultPrefs)
                    fragment.applyTheme(
                        baseTheme,
                        newValue as Boolean,
                        ThemeResolver.getAccentIndex(defaultPrefs, fragment.requireContext())
                    )
                } else {
                    fragment.startActivity(
                        PremiumActivity.createIntent(
                            fragment.requireContext(),
                            PremiumFeature.Amoled
                        )
                    )

                    return false
                }
            }
        }

        return true
    }
}
