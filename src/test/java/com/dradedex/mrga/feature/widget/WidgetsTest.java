package com.dradedex.mrga.feature.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.widget.configuration.SourceType;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfiguration;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationGridActivity;
import com.dradedex.mrga.feature.widget.configuration.WidgetConfigurationListActivity;
import com.dradedex.mrga.feature.widget.configuration.WidgetTheme;
import com.dradedex.mrga.feature.widget.create.WidgetCreateActivity;
import com.dradedex.mrga.feature.widget.create.WidgetPinReceiver;
import com.dradedex.mrga.feature.widget.create.WidgetType;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.mrga.sync.SyncService;
import com.dradedex.plenary.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.blockfilter.ArticleDaoQueryHelper;
import data.WidgetConfigurationStore;
import entity.ArticleEntity;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;

/** The article widgets as the launcher drives them, their configuration screens, and pinning from the app. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
    private long categoryId;

    @Before
    public void storeAnArticle() throws Exception {
        com.dradedex.mrga.Premium.buy(); // widgets are a premium feature
        RssDatabase db = RssDatabase.instance;
        ExecutorService worker = Executors.newSingleThreadExecutor(); // Room refuses the main thread
        categoryId = worker.submit(() -> {
            long feedId = db.categoryDao2().insert(new FeedEntity("http://a/feed.xml", "Daily News", null, "a", null,
                    false, false, false, 0, 0, com.dradedex.mrga.store.entities.SourceType.Blog,
                    Collections.emptyList(), Collections.emptyList()));
            long category = db.categoryDao().insert(new CategoryEntity("Widget News", 1, 0L, false));
            db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                    new FeedCategoryMappingEntity(feedId, category, true, true)});
            db.articleDao().insertArticles(Collections.singletonList(new ArticleEntity("http://a/1", "Widget headline",
                    null, null, null, null, feedId, null, null, Collections.emptyList(), new Date(), false, false, false,
                    null, null, null, null, System.currentTimeMillis(), 0, true, 0, 0)));
            return category;
        }).get();
        worker.shutdown();
    }

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private WidgetConfigurationStore store() {
        FeedWidgetListProvider provider = new FeedWidgetListProvider();
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)); // injects, draws nothing
        return provider.getPrefsHelper();
    }

    private String configurationJson(WidgetType type) {
        return store().getConfigurationAdapter().toJson(new WidgetConfiguration(WidgetTheme.Dark, SourceType.Category,
                categoryId, true, true, "Widget News", 100, 60, type, ArticleDaoQueryHelper.ArticlesFilter.All, 10, false));
    }

    /** The launcher's update draws the widget, its list service gives the article rows, refresh starts a sync. */
    @Test
    public void aListWidgetShowsItsCategoryArticlesAndRefreshSyncs() throws Exception {
        int id = 7;
        shadowOf(widgets).bindAppWidgetId(id, new ComponentName(app, FeedWidgetListProvider.class));
        store().saveConfiguration(id, configurationJson(WidgetType.LIST));
        new FeedWidgetListProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        TextView info = shadowOf(widgets).getViewFor(id).findViewById(R.id.tv_widget_info);
        assertTrue(info.getText().toString().contains("Widget News"));

        AppWidgetService service = Robolectric.buildService(AppWidgetService.class).create().get();
        RemoteViewsService.RemoteViewsFactory rows = service.onGetViewFactory(
                new Intent(app, AppWidgetService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        rows.onCreate();
        ExecutorService binderThread = Executors.newSingleThreadExecutor(); // the launcher asks off the main thread
        binderThread.submit(rows::onDataSetChanged).get();
        binderThread.shutdown();
        assertEquals(1, rows.getCount());
        RemoteViews row = rows.getViewAt(0);
        TextView title = row.apply(app, new FrameLayout(app)).findViewById(R.id.tv_title);
        assertEquals("Widget headline", title.getText().toString());

        shadowOf(app).clearStartedServices(); // the update's own sync
        new WidgetRefreshClickReceiver().onReceive(app, WidgetRefreshClickReceiver.newActionIntent(app,
                WidgetRefreshClickReceiver.WidgetAction.REFRESH, categoryId, -1L, id));
        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A widget that has no configuration yet is not refreshed.
        new WidgetRefreshClickReceiver().onReceive(app, WidgetRefreshClickReceiver.newActionIntent(app,
                WidgetRefreshClickReceiver.WidgetAction.REFRESH, categoryId, -1L, 8));
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** The configuration screen the launcher opens for a new widget stores the picked source under its id. */
    @Test
    public void theConfigurationScreenStoresThePickedSource() throws Exception {
        int id = 11;
        shadowOf(widgets).bindAppWidgetId(id, new ComponentName(app, FeedWidgetListProvider.class));
        WidgetConfigurationListActivity activity = Robolectric.buildActivity(WidgetConfigurationListActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                .setup().get();
        RecyclerView.ViewHolder row = null;
        long end = System.currentTimeMillis() + 10_000;
        while (row == null) {
            RecyclerView list = activity.findViewById(R.id.rv_feeds);
            assertFalse("no sources listed " + (list == null ? null : list.getAdapter().getItemCount()),
                    System.currentTimeMillis() > end);
            settle();
            list = activity.findViewById(R.id.rv_feeds);
            row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        }
        row.itemView.performClick();
        settle();
        activity.findViewById(R.id.fabSave).performClick();
        settle();
        assertNotNull(store().findConfiguration(id));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // Opened without a widget id (and not from "create widget"), the screen closes at once.
        WidgetConfigurationListActivity stray = Robolectric.buildActivity(WidgetConfigurationListActivity.class).setup().get();
        assertTrue(stray.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stray).getResultCode());
    }

    /** Opening an existing widget's configuration previews the widget's own theme, not the last one used. */
    @Test
    public void theConfigurationScreenPreviewsTheWidgetsOwnTheme() throws Exception {
        int id = 12;
        shadowOf(widgets).bindAppWidgetId(id, new ComponentName(app, FeedWidgetListProvider.class));
        store().saveConfiguration(id, store().getConfigurationAdapter().toJson(new WidgetConfiguration(WidgetTheme.Light,
                SourceType.Category, categoryId, true, true, "Widget News", 100, 60, WidgetType.LIST,
                ArticleDaoQueryHelper.ArticlesFilter.All, 10, false)));
        WidgetConfigurationListActivity activity = Robolectric.buildActivity(WidgetConfigurationListActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                .setup().get();
        settle();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        ColorDrawable preview = (ColorDrawable) activity.findViewById(R.id.ll_widget_preview).getBackground();
        assertEquals(Color.parseColor(WidgetTheme.Light.toTheme().primaryColorWithAlpha(100)), preview.getColor());
    }

    /** "create widget" opens the type's configuration, asks the launcher to pin, and the pin callback stores it. */
    @Test
    public void aCreatedWidgetIsPinnedAndItsConfigurationStored() throws Exception {
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        WidgetCreateActivity activity = Robolectric.buildActivity(WidgetCreateActivity.class).setup().get();
        activity.findViewById(R.id.widget_type_grid).performClick();
        settle();
        Intent configure = shadowOf(activity).getNextStartedActivity();
        assertEquals(WidgetConfigurationGridActivity.class.getName(), configure.getComponent().getClassName());
        assertTrue(configure.getBooleanExtra("from_create_widget", false));
        String json = configurationJson(WidgetType.GRID);
        assertTrue(activity.requestPin(WidgetType.GRID, json));

        int id = 21;
        shadowOf(widgets).bindAppWidgetId(id, new ComponentName(app, FeedWidgetGridProvider.class));
        Intent pinned = new Intent(app, WidgetPinReceiver.class).putExtra(WidgetPinReceiver.EXTRA_CONFIGURATION, json);
        // A callback without the new widget's id stores nothing.
        new WidgetPinReceiver().onReceive(app, pinned);
        assertNull(store().findConfiguration(id));
        new WidgetPinReceiver().onReceive(app, pinned.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertEquals("Widget News", store().findConfiguration(id).name);
    }
}
