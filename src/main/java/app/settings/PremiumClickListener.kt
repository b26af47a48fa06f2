/*
 * Sends settings entries out of the app, to the premium purchase screen or to system settings
 * pages. The owning fragment supplies the context and starts every activity. The type code given
 * at construction picks the branch in onPreferenceChange, and onPreferenceClick ignores it.
 * SettingsFragment uses type 0 for the premium accent entry, 1 for picture-in-picture and 2 for
 * the battery entry, which only uses the click path.
 */
package app.settings

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Process
import android.provider.Settings
import androidx.preference.Preference
import com.dradedex.mrga.feature.premium.PremiumActivity
import com.dradedex.mrga.feature.premium.PremiumFeature

// Change listener: type 0 for the premium accent color, any other for picture-in-picture.
// Click listener: opens the battery optimization settings.
class PremiumClickListener(
    val fragment: SettingsFragment,
    val type: Int
) : Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {

    /**
     * The return value tells the preference library whether to save newValue, so returning false
     * leaves the stored setting as it was.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        return when (type) {
            0 -> {
                fragment.startActivity(
                    PremiumActivity.createIntent(
                        fragment.requireContext(),
                        PremiumFeature.AccentColors
                    )
                )

                // The accent choice is never saved here, because this branch only opens the
                // premium screen for accent colors.
                false
            }
            else -> {
                // Only switching on is checked, and switching off is accepted without a permission
                // check.
                if (newValue == true) {
                    val context = fragment.requireActivity()
                    val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                    val allowed = try {
                        // On Q and above the op is read with unsafeCheckOp, and on O through P
                        // with checkOp. Below O there is no check and the switch is accepted.
                        if (SDK_INT >= Build.VERSION_CODES.Q) {
                            appOps.unsafeCheckOp(
                                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                                Process.myUid(),
                                context.packageName
                            ) == AppOpsManager.MODE_ALLOWED
                        } else if (SDK_INT >= Build.VERSION_CODES.O) {
                            appOps.checkOp(
                                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                                Process.myUid(),
                                context.packageName
                            ) == AppOpsManager.MODE_ALLOWED
                        } else {
                            true
                        }
                    } catch (e: Exception) {
                        // Any exception from the lookup counts as not allowed, so the user is sent
                        // to the settings page.
                        false
                    }
                    // When the op is blocked, the system picture-in-picture page for this package
                    // opens and the switch stays off until the user toggles it again.
                    return if (!allowed) {
                        fragment.startActivity(
                            Intent(
                                "android.settings.PICTURE_IN_PICTURE_SETTINGS",
                                Uri.parse("package:${fragment.requireContext().packageName}")
                            )
                        )
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // The battery optimization settings action exists from M onward. On older versions the
        // click does nothing but is still reported as handled.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            fragment.startActivity(
                Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            )
        }

        return true
    }
}
