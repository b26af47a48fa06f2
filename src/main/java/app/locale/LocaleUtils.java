package app.locale;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;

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
    public static void applySelectedLanguage(Context context, SharedPreferences prefs) {
        String code = getSelectedLanguage(prefs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The system keeps the per-app language and restarts the app's activities in it.
            context.getSystemService(LocaleManager.class).setApplicationLocales(SYSTEM_DEFAULT.equals(code)
                    ? LocaleList.getEmptyLocaleList() : LocaleList.forLanguageTags(code));
            return;
        }
        LocaleListCompat locales = SYSTEM_DEFAULT.equals(code)
                ? LocaleListCompat.getEmptyLocaleList()
                : LocaleListCompat.forLanguageTags(code);
        AppCompatDelegate.setApplicationLocales(locales);
    }
}
