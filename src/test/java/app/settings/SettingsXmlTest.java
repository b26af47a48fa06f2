package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import org.robolectric.RuntimeEnvironment;

import com.dradedex.plenary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.ThemeResolver;
import app.util2.ReaderPrefs;

/** The settings screens' preference XMLs store their values under the keys, and in the forms, their readers use. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsXmlTest {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final Context context = RuntimeEnvironment.getApplication();

    /** key -> the preference's XML attributes (defaultValue, entryValues resource) as the screen declares them. */
    private Map<String, String[]> preferences(int xml) throws Exception {
        Map<String, String[]> found = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(xml);
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && parser.getAttributeValue(ANDROID, "key") != null) {
                found.put(parser.getAttributeValue(ANDROID, "key"), new String[]{
                        parser.getAttributeValue(ANDROID, "defaultValue"),
                        String.valueOf(parser.getAttributeResourceValue(ANDROID, "entryValues", 0))});
            }
        }
        return found;
    }

    @Test
    public void generalAndWebSettingsDeclareTheKeysTheirFragmentsAndReadersUse() throws Exception {
        Map<String, String[]> general = preferences(R.xml.settings);
        for (String key : Arrays.asList("base_theme", "amoled_black", "accent_color", ReaderPrefs.KEY_MATERIAL_YOU_ACCENT,
                "premium_accent_color", "use_system_theme", "automatic_sync", "refresh_interval", "auto_delete_articles",
                "article_expiry", "article_show_image", "article_view_image_type", "swipe_enabled", "left_swipe_action",
                "right_swipe_action", "custom_domains", "pip_pref", "ignore_battery_settings")) {
            assertTrue("settings.xml lacks " + key, general.containsKey(key));
        }
        Map<String, String[]> web = preferences(R.xml.web_settings);
        for (String key : Arrays.asList("article_view_open_links", "web_view_force_dark_mode", "plenary_in_browser_list")) {
            assertTrue("web_settings.xml lacks " + key, web.containsKey(key));
        }
        // Each list's default is one of its choices (else the screen shows none chosen).
        for (Map<String, String[]> screen : Arrays.asList(general, web)) {
            for (Map.Entry<String, String[]> pref : screen.entrySet()) {
                int values = Integer.parseInt(pref.getValue()[1]);
                if (values == 0) continue;
                String def = pref.getValue()[0];
                if (def.startsWith("@")) def = context.getString(Integer.parseInt(def.substring(1)));
                List<String> choices = Arrays.asList(context.getResources().getStringArray(values));
                assertTrue(pref.getKey() + " default " + def + " not in " + choices, choices.contains(def));
            }
        }
        assertEquals("false", general.get("sync_on_app_launch")[0]); // the launch sync's switch, off by default
    }

    @Test
    public void everyThemeAndAccentTheScreenOffersResolvesToAStyle() {
        SharedPreferences prefs = context.getSharedPreferences("settings_test", Context.MODE_PRIVATE);
        int[] accents = context.getResources().getIntArray(R.array.all_accent_colors);
        for (String theme : context.getResources().getStringArray(R.array.base_theme_values)) {
            prefs.edit().putString("base_theme", theme).commit();
            for (int accent : accents) {
                int flags = ThemeResolver.getStyleFlags(ThemeResolver.getBaseTheme(prefs), false,
                        ThemeResolver.accentColorToIndex(context, accent));
                assertTrue(ThemeResolver.getThemeResource(flags, false) != 0);
            }
        }
        // AMOLED black applies to the dark theme (the one ThemeOptionsUpdater enables it for).
        prefs.edit().putString("base_theme", context.getString(R.string.dark_value)).commit();
        int black = ThemeResolver.getStyleFlags(ThemeResolver.getBaseTheme(prefs), true,
                ThemeResolver.accentColorToIndex(context, accents[0]));
        assertEquals(R.style.BlackAppTheme_PinkA200, ThemeResolver.getThemeResource(black, false));
        assertNotNull(context.getResources().getIntArray(R.array.free_accent_colors));
    }
}
