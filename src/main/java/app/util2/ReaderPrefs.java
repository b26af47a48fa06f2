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
    public static ve.l_2<Boolean> systemThemeFlow(RxSharedPreferences rxPreferences) {
        return new ve.l_2<>(rxPreferences.getBoolean(KEY_SYSTEM_THEME, false).asObservable());
    }

    /** The reader theme the user chose ("reader_theme"; light by default). */
    public static app.reader2.ReaderTheme storedReaderTheme(RxSharedPreferences rxPreferences) {
        return readerThemeValue(rxPreferences.getString(app.reader2.ReaderTheme.KEY, app.reader2.ReaderTheme.LIGHT.name()).get());
    }

    /**
     * The reader theme in force: with "follow the system theme" on, dark or light as the device's night mode
     * says, else the one the user chose.
     */
    public static app.reader2.ReaderTheme resolveReaderTheme(RxSharedPreferences rxPreferences, android.content.Context context) {
        if (isSystemTheme(rxPreferences)) {
            int night = context.getResources().getConfiguration().uiMode
                    & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
            return night == android.content.res.Configuration.UI_MODE_NIGHT_YES
                    ? app.reader2.ReaderTheme.DARK : app.reader2.ReaderTheme.LIGHT;
        }
        return storedReaderTheme(rxPreferences);
    }

    /** Same as {@link #resolveReaderTheme}: the theme to draw with, from the stored settings. */
    public static app.reader2.ReaderTheme fromPreferences(RxSharedPreferences rxPreferences, android.content.Context context) {
        return resolveReaderTheme(rxPreferences, context);
    }

    /** The chosen reader theme, now and at each change. */
    public static ve.l_2<app.reader2.ReaderTheme> readerThemeFlow(RxSharedPreferences rxPreferences) {
        return new ve.l_2<>(rxPreferences.getString(app.reader2.ReaderTheme.KEY, app.reader2.ReaderTheme.LIGHT.name()).asObservable()
                .map(ReaderPrefs::readerThemeValue));
    }

    /** The reader's text size, now and at each change. */
    public static ve.l_2<app.reader2.TextScale> readerFontScaleFlow(RxSharedPreferences rxPreferences) {
        return new ve.l_2<>(rxPreferences.getString(app.reader2.TextScale.KEY, app.reader2.TextScale.REGULAR.name()).asObservable()
                .map(name -> {
                    try {
                        return app.reader2.TextScale.valueOf(name);
                    } catch (IllegalArgumentException e) {
                        return app.reader2.TextScale.REGULAR;
                    }
                }));
    }

    /** The reader's typeface, now and at each change. */
    public static ve.l_2<app.reader2.ReaderFont> readerFontFlow(RxSharedPreferences rxPreferences) {
        return new ve.l_2<>(rxPreferences.getString(app.reader2.ReaderFont.KEY, app.reader2.ReaderFont.SourceSansPro.name()).asObservable()
                .map(name -> {
                    try {
                        return app.reader2.ReaderFont.valueOf(name);
                    } catch (IllegalArgumentException e) {
                        return app.reader2.ReaderFont.SourceSansPro;
                    }
                }));
    }

    /** The reader's text alignment, now and at each change. */
    public static ve.l_2<app.reader2.TextAlignment> readerGravityFlow(RxSharedPreferences rxPreferences) {
        return new ve.l_2<>(rxPreferences.getString(app.reader2.TextAlignment.KEY, app.reader2.TextAlignment.START.name()).asObservable()
                .map(name -> {
                    try {
                        return app.reader2.TextAlignment.valueOf(name);
                    } catch (IllegalArgumentException e) {
                        return app.reader2.TextAlignment.START;
                    }
                }));
    }

    private static app.reader2.ReaderTheme readerThemeValue(String name) {
        try {
            return app.reader2.ReaderTheme.valueOf(name);
        } catch (IllegalArgumentException | NullPointerException e) {
            return app.reader2.ReaderTheme.LIGHT;
        }
    }

    /**
     * The local news screen of an empty list's call to action: the sources of the country chosen before
     * ("selected_country"), else the list of countries to choose from. (The screens are named by class name, as
     * they come into the build after this class.)
     */
    public static android.content.Intent createCountryIntent(android.content.Context context, SharedPreferences prefs) {
        String screen = prefs.getString("selected_country", null) != null
                ? "com.dradedex.mrga.feature.assistant.localnews.countrysources.CountrySourcesActivity"
                : "com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity";
        return new android.content.Intent().setClassName(context, screen);
    }
}
