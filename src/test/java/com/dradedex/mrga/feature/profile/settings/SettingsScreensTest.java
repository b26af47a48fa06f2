package com.dradedex.mrga.feature.profile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.profile.settings.share.ShareSettingsActivity;
import com.dradedex.mrga.feature.profile.settings.web.WebSettingsActivity;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J57, J58, J59: the settings screens as the Profile tab opens them, with the app and its DI graph. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static <T extends Preference> T preference(FragmentActivity activity, String key) {
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment.findPreference(key);
    }

    /** J57: auto-sync turns on its interval, a base theme is applied; AMOLED black without premium opens the premium screen. */
    @Test
    public void generalSettingsStoreChoicesAndKeepAmoledForPremium() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TwoStatePreference sync = preference(activity, "automatic_sync");
        boolean on = !sync.isChecked();
        sync.performClick();
        assertEquals(on, prefs.getBoolean("automatic_sync", !on));
        assertEquals(on, preference(activity, "refresh_interval").isEnabled());

        ListPreference theme = preference(activity, "base_theme");
        String light = theme.getEntryValues()[0].toString();
        assertTrue(theme.callChangeListener(light));
        assertTrue(prefs.contains("current_theme"));

        TwoStatePreference amoled = preference(activity, "amoled_black");
        amoled.performClick();
        assertFalse(amoled.isChecked());
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
    }

    /** J58: the share settings store what a shared article includes. */
    @Test
    public void shareSettingsStoreWhatIsShared() {
        ShareSettingsActivity activity = Robolectric.buildActivity(ShareSettingsActivity.class).setup().get();
        TwoStatePreference summary = preference(activity, "share_include_summary");
        summary.performClick();
        assertTrue(prefs.getBoolean("share_include_summary", false));
    }

    /** J59: the link setting chosen on the web settings screen is stored for the link opener. */
    @Test
    public void webSettingsStoreHowLinksOpen() {
        WebSettingsActivity activity = Robolectric.buildActivity(WebSettingsActivity.class).setup().get();
        ListPreference links = preference(activity, "article_view_open_links");
        String external = links.getEntryValues()[links.getEntryValues().length - 1].toString();
        assertTrue(links.callChangeListener(external));
        links.setValue(external);
        assertEquals(external, prefs.getString("article_view_open_links", null));
    }
}
