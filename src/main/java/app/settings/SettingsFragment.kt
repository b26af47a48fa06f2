/*
 * Builds the settings screen from an XML resource and connects each entry to listeners that enable
 * dependent entries, apply themes, or open premium and system pages. Each setup helper looks up
 * its entries by key with a non-null assertion, so a key missing from the XML crashes creation. A
 * subscription to pref_has_pro drives ThemeOptionsUpdater and lives in disposables until
 * onDestroy. The listeners route theme changes through applyTheme, which stores the style and
 * pushes it to the host activity.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.PowerManager
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import app.dispatch.ActionDispatcher
import app.ui.ThemeResolver
import app.ui.sheet.BaseActivity
import com.dradedex.plenary.R
import com.takisoft.preferencex.ColorPickerPreference
import prefswitch.SwitchChangeListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import com.f2prateek.rx.preferences3.RxSharedPreferences as RxPreferences

class SettingsFragment : InjectableFragment() {

    /**
     * Must be assigned before applyTheme or ThemeOptionsUpdater reads it, because reading an unset
     * lateinit property throws.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Read in setupArticlePrefs, so it has to be set before onCreatePreferencesFix runs.
     */
    lateinit var rxPrefs: RxPreferences

    /**
     * Assigned during preference creation and read again in every onStart.
     */
    lateinit var ignoreBatteryPref: Preference

    /**
     * Holds the pref_has_pro subscription until onDestroy clears it.
     */
    val disposables = CompositeDisposable()

    override fun onCreatePreferencesFix(
        savedInstanceState: Bundle?,
        rootKey: String?
    ) {
        addPreferencesFromResource(R.xml.settings)
        val context = requireContext()

        // This file name is the package name plus _preferences, which is the preference library's
        // default store, so these reads see what the entries save.
        val defaultPrefs = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )

        setupAutoSyncPref(defaultPrefs)
        setupAccentPref(defaultPrefs)
        setupArticleImagePref()
        setupArticlePrefs(defaultPrefs)
        setupSwipePrefs(defaultPrefs)
        setupAutoDeleteOptions(defaultPrefs)
        setupBatteryOptimizationPref()
        // setupThemePreferences must run before the removal below, because it finds
        // use_system_theme with a non-null assertion.
        setupThemePreferences(defaultPrefs)

        // Below Q the system theme switch is taken off the screen.
        if (SDK_INT < Build.VERSION_CODES.Q) {
            val pref = preferenceManager.preferenceScreen?.findPreference<Preference>("use_system_theme")!!
            (pref.parent)?.removePreference(pref)
        }
    }

    private fun setupAutoSyncPref(defaultPrefs: SharedPreferences) {
        val syncIntervalPref = preferenceManager.preferenceScreen?.findPreference<Preference>("refresh_interval")

        // The interval starts enabled only when automatic sync is stored as on, which defaults to
        // off on a fresh install.
        syncIntervalPref!!.isEnabled = defaultPrefs.getBoolean("automatic_sync", false)
        preferenceManager.preferenceScreen?.findPreference<Preference>(
            "automatic_sync"
        )!!.onPreferenceChangeListener = PreferenceChangeListener(
            syncIntervalPref,
            0
        )
    }

    private fun setupAccentPref(defaultPrefs: SharedPreferences) {
        val accentPref = preferenceManager.preferenceScreen!!.findPreference<ColorPickerPreference>("accent_color")
        accentPref!!.onPreferenceChangeListener = ThemePrefChangeListener(this, defaultPrefs, 0)

        val materialYouPref =
            preferenceManager.preferenceScreen!!.findPreference<SwitchPreferenceCompat>("material_you_accent_color")
        materialYouPref!!.onPreferenceChangeListener = SwitchChangeListener(
            this,
            defaultPrefs,
            accentPref
        )

        // The Material You switch is kept only on S and above, where the accent picker is greyed
        // out while the switch is checked. Below S the switch is removed and the picker keeps its
        // XML state.
        if (SDK_INT >= Build.VERSION_CODES.S) {
            accentPref.isEnabled = !materialYouPref.isChecked
        } else {
            materialYouPref.parent?.removePreference(materialYouPref)
        }
    }

    private fun setupArticleImagePref() {
        val articleImagePref = preferenceManager.preferenceScreen?.findPreference<Preference>("article_view_image_type")!!
        val showImagePref = preferenceManager.preferenceScreen?.findPreference<Preference>("article_show_image")!!
        showImagePref.onPreferenceChangeListener = PreferenceChangeListener(
            articleImagePref,
            1
        )
    }

    private fun setupArticlePrefs(defaultPrefs: SharedPreferences) {
        val themePref = preferenceManager.preferenceScreen?.findPreference<Preference>("amoled_black")!!
        val accentColors = resources.getIntArray(R.array.premium_accent_colors)
        val premiumAccentPref = preferenceManager.preferenceScreen?.findPreference<Preference>("premium_accent_color")!!
        // The summary shows how many premium colors exist, taken from the size of the resource
        // array.
        premiumAccentPref.summary = getString(
            R.string.select_from_colors_premium,
            accentColors.size
        )
        premiumAccentPref.onPreferenceChangeListener = PremiumClickListener(this, 0)
        val baseThemePref = preferenceManager.preferenceScreen?.findPreference<Preference>("base_theme")!!
        baseThemePref.onPreferenceChangeListener = ThemePrefChangeListener(this, defaultPrefs, 1)
        themePref.onPreferenceChangeListener = ThemePrefChangeListener(this, defaultPrefs, 2)

        val pipPref = preferenceManager.preferenceScreen?.findPreference<Preference>("pip_pref")!!
        // The picture-in-picture switch runs the permission check in PremiumClickListener before
        // its value is saved.
        pipPref.onPreferenceChangeListener = PremiumClickListener(this, 1)

        // asObservable emits the stored value on subscribe and again on each change.
        // ThemeOptionsUpdater therefore runs once during creation and again whenever the pro flag
        // flips.
        disposables += rxPrefs.getBoolean(
            "pref_has_pro",
            false
        ).asObservable().subscribe(
            ThemeOptionsUpdater(
                this,
                themePref,
                defaultPrefs,
                preferenceManager.preferenceScreen!!.findPreference(
                    "accent_color"
                )!!,
                premiumAccentPref
            )
        )
    }

    private fun setupSwipePrefs(defaultPrefs: SharedPreferences) {
        val swipePref = preferenceManager.preferenceScreen?.findPreference<Preference>("swipe_enabled")!!
        val leftPref = preferenceManager.preferenceScreen?.findPreference<Preference>("left_swipe_action")!!
        val rightPref = preferenceManager.preferenceScreen?.findPreference<Preference>("right_swipe_action")!!
        swipePref.onPreferenceChangeListener = ActionDispatcher(leftPref, rightPref)
        // Both action entries start enabled only when swipe is stored as on, which defaults to
        // off.
        val swipeEnabled = defaultPrefs.getBoolean("swipe_enabled", false)
        leftPref.isEnabled = swipeEnabled
        rightPref.isEnabled = swipeEnabled
    }

    private fun setupAutoDeleteOptions(defaultPrefs: SharedPreferences) {
        val autoDeletePref = preferenceManager.preferenceScreen?.findPreference<Preference>("article_expiry")!!
        preferenceManager.preferenceScreen?.findPreference<Preference>("auto_delete_articles")!!
            .onPreferenceChangeListener =
            PreferenceChangeListener(
                autoDeletePref,
                2
            )
        // The expiry entry starts enabled only when auto delete is stored as on, which defaults to
        // off.
        autoDeletePref.isEnabled = defaultPrefs.getBoolean("auto_delete_articles", false)
    }

    private fun setupBatteryOptimizationPref() {
        ignoreBatteryPref = preferenceManager.preferenceScreen?.findPreference<Preference>("ignore_battery_settings")!!
        // Type 2 matters only for the click path, since no change listener is attached here.
        ignoreBatteryPref.onPreferenceClickListener = PremiumClickListener(this, 2)
    }

    private fun setupThemePreferences(defaultPrefs: SharedPreferences) {
        val baseThemePref = preferenceManager.preferenceScreen?.findPreference<Preference>("base_theme")!!
        val useSystemThemePref = preferenceManager.preferenceScreen?.findPreference<Preference>("use_system_theme")!!
        useSystemThemePref.onPreferenceChangeListener =
            SwitchChangeListener(
                defaultPrefs,
                baseThemePref,
                this
            )
        // The base theme entry is greyed out while the app follows the system theme.
        baseThemePref.isEnabled = !ThemeResolver.isUseSystemThemeBackup(defaultPrefs)
    }

    /**
     * Turns the three choices into one style value, saves it under current_theme with apply(),
     * which writes in the background, and then sends it to the host activity's themeChanges. The
     * host must be a BaseActivity, otherwise the cast throws.
     */
    fun applyTheme(themeIndex: Int, isAmoledBlack: Boolean, accentIndex: Int) {
        val themeResId = ThemeResolver
            .getStyleFlags(themeIndex, isAmoledBlack, accentIndex)

        val editor = prefs.edit()
        editor.putInt("current_theme", themeResId)
        editor.apply()

        (activity as BaseActivity)
            .themeChangeHelper
            .themeChanges
            .accept(themeResId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscription stops ThemeOptionsUpdater from touching this fragment after
        // it is destroyed.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()

        val context = requireContext()

        // Below API 23 there is no battery optimization, so the app counts as exempt and the entry
        // is hidden.
        val isIgnoringBatteryOptimizations = if (SDK_INT >= 23) {
            val pm = context.applicationContext
                .getSystemService(Context.POWER_SERVICE) as PowerManager
            pm.isIgnoringBatteryOptimizations(
                context.applicationContext.packageName
            )
        } else {
            true
        }

        // This runs on every start, so coming back from system settings with the exemption granted
        // hides the entry.
        if (isIgnoringBatteryOptimizations) {
            ignoreBatteryPref.parent?.removePreference(ignoreBatteryPref)
        }
    }

    companion object {
        // Display names for the hosts of well-known sites
        val domainNames = mapOf(
            "youtu.be" to "Youtube",
            "youtube.co" to "Youtube",
            "youtube.com" to "Youtube",

            "redd.it" to "Reddit",
            "reddit.com" to "Reddit",

            "twitter.com" to "Twitter",
            "t.co" to "Twitter"
        )

        /** [domainNames] under the name the Java helpers read. */
        @JvmField
        val DOMAIN_NAMES: Map<String, String> = domainNames
    }

}
