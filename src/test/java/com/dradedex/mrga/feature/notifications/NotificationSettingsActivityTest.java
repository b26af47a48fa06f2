package com.dradedex.mrga.feature.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.mrga.sync.Db;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

/** The notification settings list the subscribed feeds; a tap on a feed turns its notifications on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsActivityTest {

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static FeedEntity feed(String url, String name) {
        return new FeedEntity(url, name, null, "127.0.0.1", null, false, false, false, 0, 0, SourceType.Blog,
                Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void tappingAFeedTurnsItsNotificationsOnAndQuickActionsStayLockedWithoutPro() throws Exception {
        RssDatabase db = RssDatabase.instance;
        Db.call(() -> {
            long news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
            long daily = db.categoryDao2().insert(feed("http://127.0.0.1/feed.xml", "Daily News"));
            long recommended = db.categoryDao2().insert(feed("http://127.0.0.1/recommended.xml", "A Recommended Feed"));
            db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                    new FeedCategoryMappingEntity(daily, news, true, false),
                    new FeedCategoryMappingEntity(recommended, news, false, true)});
            return null;
        });
        ActivityController<NotificationSettingsActivity> controller = Robolectric.buildActivity(NotificationSettingsActivity.class);
        controller.get().setTheme(R.style.DarkAppTheme_CyanA400);
        NotificationSettingsActivity activity = controller.setup().get();

        RecyclerView list = activity.feedList;
        Db.await(() -> list.findViewHolderForAdapterPosition(0), holder -> holder != null);
        assertEquals(1, list.getAdapter().getItemCount()); // the subscribed feed only
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Daily News", String.valueOf(((android.widget.TextView) row.itemView.findViewById(R.id.tvFeedName)).getText()));
        row.itemView.performClick();
        assertTrue(Db.await(() -> RssDatabase.instance.categoryDao2().getAll().get(0).isNotifEnabled, on -> on));

        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) activity.getSupportFragmentManager().getFragments().get(0);
        SwitchPreferenceCompat quickActions = settings.findPreference("notif_quick_actions");
        assertFalse(quickActions.callChangeListener(true));
        assertEquals(activity.getString(R.string.quick_actions_in_notifications_summary_locked), String.valueOf(quickActions.getSummary()));
        // the switches that the notifier reads, below the toolbar
        assertTrue(((SwitchPreferenceCompat) settings.findPreference("new_articles_notif_enabled")).isChecked());
        assertTrue(((SwitchPreferenceCompat) settings.findPreference("notif_show_content")).isChecked());
        android.view.View toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getHeight() > 0);
        assertTrue(activity.findViewById(R.id.container).getTop() >= toolbar.getBottom());
    }
}
