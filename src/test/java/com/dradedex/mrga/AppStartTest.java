package com.dradedex.mrga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import com.dradedex.mrga.feature.backuprestore.BackupRestoreActivity;
import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.feature.managecategories.ManageCategoriesActivity;
import com.dradedex.mrga.feature.profile.settings.SettingsActivity;
import com.dradedex.mrga.feature.subscriptions.manage.ManageSubscriptionsActivity;
import com.dradedex.mrga.feature.tag.managetags.ManageTagsActivity;
import com.dradedex.mrga.feature.util.ChannelType;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import app.feed.backup.FeedFragment;
import app.saved.SavedFragment;
import app.search.handlers.SearchFragment;
import ui.profile.ProfileFragment;

/** The application as Android starts it (App from the manifest) and its main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    /** The start creates the notification channels and schedules the periodic work. */
    @Test
    public void startUpCreatesChannelsAndSchedulesWork() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        List<String> channels = new ArrayList<>();
        for (NotificationChannel channel : app.getSystemService(NotificationManager.class).getNotificationChannels()) {
            channels.add(channel.getId());
        }
        for (ChannelType type : ChannelType.values()) {
            assertTrue(type.getId(), channels.contains(type.getId()));
        }
        WorkManager work = WorkManager.getInstance(app);
        for (String name : new String[]{"SyncWork", "CleanupWork", "BackupWork", "DeletionWork"}) {
            awaitTrue(() -> !work.getWorkInfosForUniqueWork(name).get().isEmpty());
        }
    }

    /** The first start stores the default categories, feeds and tags. */
    @Test
    public void firstRunSeedsDefaultCategoriesFeedsAndTags() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Android starts the manifest's providers with the process; Robolectric only on demand
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dradedex.plenary.androidx-startup");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        awaitTrue(() -> prefs.getBoolean("prefs_tag_initialized", false));
        assertEquals(3, prefs.getInt("recommended_feeds_major_version", -1));
        RssDatabase db = RssDatabase.instance;
        List<String> categories = new ArrayList<>();
        ExecutorService worker = Executors.newSingleThreadExecutor(); // Room refuses the main thread
        worker.submit(() -> db.categoryDao().getAllCategories().forEach(category -> categories.add(category.name))).get();
        assertTrue(categories.toString(), categories.containsAll(List.of("News", "Technology", "Podcasts")));
        assertTrue(worker.submit(() -> db.categoryDao2().getNames()).get().contains("https://feeds.bbci.co.uk/news/rss.xml"));
        assertEquals(34, (int) worker.submit(() -> db.tagDao().getTagCount()).get());
        worker.shutdown();
    }

    /** The main screen shows the Feed tab first and each tab of its bottom bar shows that tab's fragment. */
    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertVisible(activity, FeedFragment.class);
        ViewGroup bar = activity.findViewById(R.id.nav_view);
        Class<?>[] tabs = {FeedFragment.class, SavedFragment.class, SearchFragment.class, ProfileFragment.class};
        for (int index = tabs.length - 1; index >= 0; index--) {
            bar.getChildAt(index).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertVisible(activity, tabs[index]);
        }
    }

    /** The main screen recreated (rotation, process restore) keeps its four tabs, not four more, on the tab shown before. */
    @Test
    public void theRecreatedScreenKeepsItsFourTabsAndTheSelectedOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.nav_view)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ProfileFragment", "SearchFragment", "SavedFragment", "FeedFragment"),
                activity.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.container)
                        .map(f -> f.getClass().getSimpleName()).collect(Collectors.toList()));
        assertVisible(activity, SearchFragment.class);
    }

    /** The Profile tab's entries open their screens. */
    @Test
    public void profileEntriesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = activity.findViewById(R.id.nav_view);
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Object[][] entries = {
                {R.id.tv_settings, SettingsActivity.class},
                {R.id.tv_backup_restore, BackupRestoreActivity.class},
                {R.id.tv_manage_feed, ManageSubscriptionsActivity.class},
                {R.id.tv_manage_categories, ManageCategoriesActivity.class},
                {R.id.tv_manage_tags, ManageTagsActivity.class},
        };
        for (Object[] entry : entries) {
            activity.findViewById((Integer) entry[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
    }

    private static void assertVisible(MainActivity activity, Class<?> tab) {
        List<Class<?>> tabs = List.of(FeedFragment.class, SavedFragment.class, SearchFragment.class, ProfileFragment.class);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tabs.contains(fragment.getClass())) assertEquals(fragment.getClass().getSimpleName(), tab.isInstance(fragment), !fragment.isHidden());
        }
    }

    private static void awaitTrue(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.call()) {
            assertFalse("timed out", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
