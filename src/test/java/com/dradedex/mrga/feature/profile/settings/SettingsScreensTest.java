package com.dradedex.mrga.feature.profile.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.feature.premium.PremiumActivity;
import com.dradedex.mrga.feature.profile.settings.share.ShareSettingsActivity;
import com.dradedex.mrga.feature.profile.settings.web.WebSettingsActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

import entity.SavedArticle;

/** The settings screens (and the launch sync switch) as the Profile tab opens them, with the app and its DI graph. */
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

    /** Auto-sync turns on its interval, a base theme is applied; AMOLED black without premium opens the premium screen. */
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

    /** A theme picked on the Settings screen, then the screen closed: the screens' theme helpers no longer hold it. */
    @Test
    public void aClosedSettingsScreenIsLetGoAfterAThemeIsPicked() throws Exception {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        ListPreference theme = preference(controller.get(), "base_theme");
        assertTrue(theme.callChangeListener(theme.getEntryValues()[0].toString()));
        // read, not collected: a forced collection here crashes the test JVM (Robolectric's native objects)
        Field field = Class.forName("app.settings.ThemeChangesKt").getDeclaredField("themeChangeHelpers");
        field.setAccessible(true);
        Map<?, ?> helpers = (Map<?, ?>) field.get(null);
        assertTrue(helpers.containsKey(controller.get()));
        controller.pause().stop().destroy();
        assertFalse(helpers.containsKey(controller.get()));
    }

    /** The Settings screen as the user opens it: the Profile tab, Settings. */
    private static SettingsActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Scrolls the whole Settings list, each entry shown in turn, then back to the entry {@code key} and taps its row. */
    private static void tapRow(SettingsActivity settings, String key) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.container))
                .getListView();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            list.scrollToPosition(position);
            Waits.until(() -> list.findViewHolderForAdapterPosition(position));
        }
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        Waits.until(() -> list.findViewHolderForAdapterPosition(position)).itemView.performClick();
    }

    /** Opens the Settings screen's entry {@code key} as the user does (Profile tab, Settings, the entry): the intent of its screen. */
    public static Intent openFromSettings(String key, Class<?> screen) throws Exception {
        SettingsActivity settings = openSettings();
        tapRow(settings, key);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return opened;
    }

    /**
     * The Settings screen shows its title and scrolls from top to bottom (past "Sites opened in their apps");
     * "Sync when the app opens", switched on there, has the next start of the app sync its feeds.
     */
    @Test
    public void theWholeListScrollsAndSyncOnLaunchIsSwitchedOn() throws Exception {
        SettingsActivity settings = openSettings();
        assertEquals(settings.getString(R.string.settings),
                String.valueOf(((Toolbar) settings.findViewById(R.id.toolbar)).getTitle()));
        tapRow(settings, "sync_on_app_launch");
        assertTrue(prefs.getBoolean("sync_on_app_launch", false));

        // the app starts (Android starts the manifest's providers with the process; Robolectric only on demand)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dradedex.plenary.androidx-startup");
        Waits.until("the launch sync", () -> {
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (SyncService.class.getName().equals(started.getComponent().getClassName())) return true;
            }
            return false;
        });
    }

    /** The share settings, opened from Settings, decide what a shared article carries: its link and summary, not its title. */
    @Test
    public void aSharedArticleCarriesWhatTheShareSettingsSay() throws Exception {
        ShareSettingsActivity activity = Robolectric.buildActivity(ShareSettingsActivity.class,
                openFromSettings("share_settings", ShareSettingsActivity.class)).setup().get();
        ((TwoStatePreference) preference(activity, "share_include_title")).performClick();
        ((TwoStatePreference) preference(activity, "share_include_summary")).performClick();

        File page = File.createTempFile("page", ".html");
        Date now = new Date();
        Waits.io(() -> RssDatabase.instance.feedItemDao().insert(new SavedArticle("http://127.0.0.1/tides", "Tide tables",
                "<p>High tide at six.</p>", null, null, null, page.getPath(), "http://127.0.0.1/tides", false, false, now, now, null)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(1).performClick(); // the Saved tab
        View row = Waits.until(() -> Waits.withText(main.getWindow().getDecorView(), "Tide tables"));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.iv_share).performClick();
        Intent chooser = Waits.until(() -> shadowOf(main).getNextStartedActivity());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/tides\n\nHigh tide at six.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * On the web settings, opened from Settings, the link setting is stored for the link opener, and "Show
     * Plenary as a browser" offers the reader for web links, or withdraws it.
     */
    @Test
    public void webSettingsStoreHowLinksOpen() throws Exception {
        WebSettingsActivity activity = Robolectric.buildActivity(WebSettingsActivity.class,
                openFromSettings("web_settings", WebSettingsActivity.class)).setup().get();
        ListPreference links = preference(activity, "article_view_open_links");
        String external = links.getEntryValues()[links.getEntryValues().length - 1].toString();
        assertTrue(links.callChangeListener(external));
        links.setValue(external);
        assertEquals(external, prefs.getString("article_view_open_links", null));

        Intent webLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/news"));
        assertEquals(1, activity.getPackageManager().queryIntentActivities(webLink, 0).size());
        ((TwoStatePreference) preference(activity, "plenary_in_browser_list")).performClick();
        assertTrue(activity.getPackageManager().queryIntentActivities(webLink, 0).isEmpty());
    }
}
