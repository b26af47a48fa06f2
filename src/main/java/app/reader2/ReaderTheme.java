package app.reader2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import app.ui.ThemeResolver;

/**
 * The colour scheme of the reader and the article preview, stored as its name under "reader_theme".
 * The order matters: the preview picks divider colours by ordinal (0 = dark, 1 and 2 = light ones).
 */
public enum ReaderTheme {
    DARK(Color.rgb(50, 50, 50), Color.rgb(255, 255, 255), Color.rgb(176, 176, 176), Color.rgb(67, 67, 67)),
    LIGHT(Color.rgb(255, 255, 255), Color.rgb(50, 50, 50), Color.rgb(117, 117, 117), Color.rgb(236, 236, 236)),
    SEPIA(Color.rgb(244, 231, 216), Color.rgb(50, 50, 50), Color.rgb(120, 100, 80), Color.rgb(218, 205, 190));

    public static final String KEY = "reader_theme";

    private final int background;
    private final int text;
    private final int secondary;
    private final int surface;

    ReaderTheme(int background, int text, int secondary, int surface) {
        this.background = background;
        this.text = text;
        this.secondary = secondary;
        this.surface = surface;
    }

    /** The page colour; the dark theme turns pure black when the user chose AMOLED black. */
    public int getBackgroundColor(SharedPreferences prefs, Context context) {
        if (this == DARK && prefs != null && ThemeResolver.isAmoledBlack(prefs)) {
            return Color.BLACK;
        }
        return background;
    }

    /** The colour of chips and code blocks on the page. */
    public int getSurfaceColor(SharedPreferences prefs, Context context) {
        if (this == DARK && prefs != null && ThemeResolver.isAmoledBlack(prefs)) {
            return Color.rgb(33, 33, 33);
        }
        return surface;
    }

    public int getTextColor(Context context) {
        return text;
    }

    public int getPrimaryTextColor(Context context) {
        return getTextColor(context);
    }

    public int getSecondaryColor(Context context) {
        return secondary;
    }

    public int getSecondaryTextColor(Context context) {
        return getSecondaryColor(context);
    }

    public boolean isDark() {
        return this == DARK;
    }

    /** The page colour; the dark theme turns pure black when {@code black} is set (the web theme passes night mode). */
    public int getBackgroundColor(boolean black, Context context) {
        return this == DARK && black ? Color.BLACK : background;
    }

    /** The colour of chips and code blocks; darker on the dark theme's pure black page ({@code black}). */
    public int getSurfaceColor(boolean black, Context context) {
        return this == DARK && black ? Color.rgb(33, 33, 33) : surface;
    }
}
