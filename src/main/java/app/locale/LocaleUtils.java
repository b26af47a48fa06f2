package app.locale;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * The app language the user chose on the language screen: stored as a language code under
 * {@link #KEY_CURRENT_LANGUAGE} ("-1" follows the system) and applied to the app's activities.
 */
public final class LocaleUtils {

    public static final String KEY_CURRENT_LANGUAGE = "current_language";

    /** The code that stands for "use the system language". */
    public static final String SYSTEM_DEFAULT = "-1";

    private LocaleUtils() {
    }

    /** The stored language code, or {@link #SYSTEM_DEFAULT} before a choice. */
    public static String getSelectedLanguage(SharedPreferences prefs) {
        return prefs.getString(KEY_CURRENT_LANGUAGE, SYSTEM_DEFAULT);
    }

    /** Applies the stored language to the app (its activities are recreated in that language). */
    public static void applySelectedLanguage(SharedPreferences prefs) {
        String code = getSelectedLanguage(prefs);
        LocaleListCompat locales = SYSTEM_DEFAULT.equals(code)
                ? LocaleListCompat.getEmptyLocaleList()
                : LocaleListCompat.forLanguageTags(code);
        AppCompatDelegate.setApplicationLocales(locales);
    }
}
