package app.util2;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences3.RxSharedPreferences;

import io.reactivex.rxjava3.core.Observable;

/**
 * Reads the user's display settings and purchase state from the app's preferences.
 */
public final class ReaderPrefs {

    /** Set to true once the premium purchase completes (by the billing flow only). */
    public static final String KEY_HAS_PRO = "pref_has_pro";
    public static final String KEY_CURRENT_THEME = "current_theme";
    public static final String KEY_MATERIAL_YOU_ACCENT = "material_you_accent_color";
    public static final String KEY_LIST_ANIMATION = "list_animation";
    public static final String KEY_SYSTEM_THEME = "system_theme";

    private ReaderPrefs() {
    }

    /** Whether list items animate in as they appear. */
    public static boolean isListAnimEnabled(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_LIST_ANIMATION, true);
    }

    /** The style flags of the app theme in use (see ThemeResolver), or -1 before one is chosen. */
    public static int getCurrentTheme(SharedPreferences prefs) {
        return prefs.getInt(KEY_CURRENT_THEME, -1);
    }

    /** Whether the accent colour follows the device's Material You palette. */
    public static boolean isMaterialYouAccent(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_MATERIAL_YOU_ACCENT, false);
    }

    /** Whether the user bought the premium version: false until a purchase completes. */
    public static boolean isProUser(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_HAS_PRO, false);
    }

    /** Whether the reader follows the system's light/dark theme. */
    public static boolean isSystemTheme(RxSharedPreferences rxPreferences) {
        return rxPreferences.getBoolean(KEY_SYSTEM_THEME, false).get();
    }

    /** The "follow the system theme" setting, now and at each change. */
    public static Observable<Boolean> systemThemeFlow(RxSharedPreferences rxPreferences) {
        return rxPreferences.getBoolean(KEY_SYSTEM_THEME, false).asObservable();
    }
}
