package data;

import android.content.SharedPreferences;

import app.util2.ReaderPrefs;

import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationJsonAdapter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Keeps the configuration of each home-screen widget as JSON in the app's preferences, under
 * "prefs_widget_configuration_" + the widget id.
 */
public final class WidgetConfigurationStore {
    public static final String KEY_PREFIX = "prefs_widget_configuration_";

    public final SharedPreferences prefs;
    /** The same preferences, under the name the article list's swipe settings read them by. */
    public final SharedPreferences preferences;
    private final Moshi moshi;
    private JsonAdapter<WidgetConfiguration> configurationAdapter;

    public WidgetConfigurationStore(SharedPreferences prefs, Moshi moshi) {
        this.prefs = prefs;
        this.preferences = prefs;
        this.moshi = moshi;
    }

    public JsonAdapter<WidgetConfiguration> getConfigurationAdapter() {
        if (configurationAdapter == null) {
            configurationAdapter = new WidgetConfigurationJsonAdapter(moshi);
        }
        return configurationAdapter;
    }

    /** The stored configuration of the widget, or null when it has none (or it cannot be read). */
    public WidgetConfiguration findConfiguration(int appWidgetId) {
        String json = prefs.getString(KEY_PREFIX + appWidgetId, null);
        if (json == null) {
            return null;
        }
        try {
            return getConfigurationAdapter().fromJson(json);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The configuration the configuration screen starts from: the stored one, or the default for a new widget. */
    public WidgetConfiguration loadConfiguration(int appWidgetId) {
        return getConfiguration(appWidgetId);
    }

    /** Stores a widget's configuration, given as JSON, under the widget's id. */
    public void saveConfiguration(int appWidgetId, String configurationJson) {
        prefs.edit().putString(KEY_PREFIX + appWidgetId, configurationJson).apply();
    }

    /** Whether the widgets show their premium content: false until a purchase completes. */
    public boolean isProUser() {
        return ReaderPrefs.isProUser(prefs);
    }

    /** The widget's stored configuration, or the default one while it has none yet. */
    public WidgetConfiguration getConfiguration(int appWidgetId) {
        WidgetConfiguration configuration = findConfiguration(appWidgetId);
        return configuration != null ? configuration : WidgetConfiguration.DEFAULT;
    }
}
