package com.dradedex.mrga.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import androidx.work.ListenableWorker;

import app.evsato.SyncState;
import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Premium;
import com.dradedex.mrga.feature.singlefeed.SingleFeedActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.SourceType;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import com.dradedex.mrga.store.entities.CategoryEntity;
import entity.FeedCategoryMappingEntity;
import entity.FeedEntity;
import entity.NorreLorEntity;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The sync alarm starts the sync service, which fetches a feed served on 127.0.0.1, stores its new articles
 * and sends the ones with a blocked keyword to the blocked log; a pull on a list syncs it at once.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private static final String RSS = "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Local</title>"
            + "<link>http://127.0.0.1/</link><description>d</description>"
            + "<item><title>Rain tomorrow</title><link>http://127.0.0.1/a/rain</link><description>Weather</description>"
            + "<pubDate>Fri, 11 Dec 2026 10:00:00 GMT</pubDate></item>"
            + "<item><title>Crypto soars again</title><link>http://127.0.0.1/a/crypto</link><description>Coins</description>"
            + "<pubDate>Fri, 11 Dec 2026 09:00:00 GMT</pubDate></item></channel></rss>";

    private final MockWebServer server = new MockWebServer();

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    private void subscribe(String url) throws Exception {
        subscribe(url, false);
    }

    private long subscribe(String url, boolean notify) throws Exception {
        RssDatabase db = RssDatabase.instance;
        return Db.call(() -> {
            long feed = db.categoryDao2().insert(new FeedEntity(url, "Local", null, "127.0.0.1", null, notify, false,
                    false, 0, 0, SourceType.Blog, Collections.singletonList("crypto"), Collections.emptyList()));
            long news = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
            db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                    new FeedCategoryMappingEntity(feed, news, true, false)});
            return feed;
        });
    }

    private Intent startedBy(Runnable caller) {
        Application app = RuntimeEnvironment.getApplication();
        caller.run();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void theAlarmSyncsTheFeedAndLogsTheBlockedArticle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.enqueue(new MockResponse().setBody(RSS).setHeader("Content-Type", "application/rss+xml"));
        server.start();
        subscribe(server.url("/feed.xml").toString());

        Intent intent = startedBy(() -> new SyncAlarmReceiver().onReceive(app, new Intent()));
        Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);

        List<String> links = Db.await(() -> RssDatabase.instance.articleDao().getAllTitles(), t -> !t.isEmpty());
        assertEquals(Collections.singletonList("http://127.0.0.1/a/rain"), links);
        List<NorreLorEntity> blocked = RssDatabase.instance.blockedArticleBaseDao().observeAll().blockingFirst();
        assertEquals(1, blocked.size());
        assertTrue(blocked.get(0).toString(), blocked.get(0).toString().contains("Crypto soars again"));
    }

    @Test
    public void theWorkerSyncsAPageThatIsNoFeedWithoutStoringAnything() throws Exception {
        server.enqueue(new MockResponse().setBody("<html><body>Not a feed</body></html>").setHeader("Content-Type", "text/html"));
        server.start();
        subscribe(server.url("/").toString());
        List<SyncState> states = new java.util.concurrent.CopyOnWriteArrayList<>();
        SyncService.statusSubject.subscribe(states::add);

        Intent intent = startedBy(() -> assertEquals(ListenableWorker.Result.success(), Workers.fromApp(SyncWorker.class).doWork()));
        Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);

        Db.await(() -> states, s -> s.stream().anyMatch(SyncState.Completed.class::isInstance));
        assertEquals(1, server.getRequestCount());
        assertEquals(0L, (long) Db.call(() -> RssDatabase.instance.articleDao().countAll()));
        assertTrue(states.toString(), states.get(states.size() - 1) instanceof SyncState.Completed);
    }

    private void syncCategory(long category, List<SyncState> states) throws Exception {
        states.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = startedBy(() -> SyncService.ServiceLauncher.startSync(app, category, -1, false, true, false));
        Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);
        Db.await(() -> states, s -> s.stream().anyMatch(SyncState.Completed.class::isInstance));
    }

    /** A category's sync fetches its subscribed feed only; an article the user deleted stays deleted at the next sync. */
    @Test
    public void aCategorySyncSkipsUnsubscribedFeedsAndKeepsDeletedArticlesOut() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setBody(RSS).setHeader("Content-Type", "application/rss+xml");
            }
        });
        server.start();
        RssDatabase db = RssDatabase.instance;
        long news = Db.call(() -> {
            long category = db.categoryDao().insert(new CategoryEntity("News", 1, 0L, false));
            long[] feeds = {0, 0};
            for (int i = 0; i < 2; i++) {
                feeds[i] = db.categoryDao2().insert(new FeedEntity(server.url("/feed" + i + ".xml").toString(), "Feed " + i,
                        null, "127.0.0.1", null, false, false, false, 0, 0, SourceType.Blog, Collections.emptyList(),
                        Collections.emptyList()));
            }
            db.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                    new FeedCategoryMappingEntity(feeds[0], category, true, false),
                    new FeedCategoryMappingEntity(feeds[1], category, false, true)});
            return category;
        });
        List<SyncState> states = new java.util.concurrent.CopyOnWriteArrayList<>();
        SyncService.statusSubject.subscribe(states::add);

        syncCategory(news, states);
        assertEquals(1, server.getRequestCount());
        assertEquals("/feed0.xml", server.takeRequest().getPath());
        assertEquals(2L, (long) Db.call(() -> db.articleDao().countAll()));

        // deleted as the article list's delete does it: the article goes, its link goes into the deleted list
        String rain = "http://127.0.0.1/a/rain";
        Db.call(() -> db.articleDao().deleteArticles(Collections.singleton(rain)));
        Db.call(() -> db.keyedListDao().insert(new entity.DeletedArticlesEntity(rain, true)));
        syncCategory(news, states);
        assertEquals(2, server.getRequestCount());
        assertTrue(Db.call(() -> db.articleDao().getArticlesByLinks(Collections.singletonList(rain))).isEmpty());
    }

    /** Each pull on a feed's list fetches the feed again, however recent its last sync. */
    @Test
    public void eachPullOnTheFeedsListFetchesTheFeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.enqueue(new MockResponse().setBody(RSS).setHeader("Content-Type", "application/rss+xml"));
        server.enqueue(new MockResponse().setBody(RSS).setHeader("Content-Type", "application/rss+xml"));
        server.start();
        long feed = subscribe(server.url("/feed.xml").toString(), false);
        SingleFeedActivity activity = Robolectric.buildActivity(SingleFeedActivity.class,
                SingleFeedActivity.createIntent(app, feed)).setup().get();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (int pulls = 1; pulls <= 2; pulls++) {
            shadowOf(app).clearStartedServices();
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.srlArticles))).onRefresh();
            Robolectric.buildService(SyncService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            int fetches = pulls;
            Db.await(() -> RssDatabase.instance.categoryDao2().getAll().get(0).lastSyncTime, t -> t > 0
                    && server.getRequestCount() == fetches);
        }
    }

    /** New articles of a feed with notifications on are notified with quick actions; "Read" marks the article read and dismisses its notification. */
    @Test
    public void newArticlesAreNotifiedAndTheReadActionMarksThemRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Premium.buy(); // quick actions are for premium users, here switched on
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notif_quick_actions", true).commit();
        server.enqueue(new MockResponse().setBody(RSS).setHeader("Content-Type", "application/rss+xml"));
        server.start();
        subscribe(server.url("/feed.xml").toString(), true);

        Intent intent = startedBy(() -> SyncService.ServiceLauncher.startSync(app, -1, -1, true, false, false));
        Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification article = Db.await(() -> java.util.Arrays.stream(manager.getActiveNotifications())
                .map(StatusBarNotification::getNotification).filter(n -> n.actions != null).findFirst().orElse(null),
                n -> n != null);
        assertEquals("Rain tomorrow", article.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Notification.Action read = java.util.Arrays.stream(article.actions)
                .filter(a -> a.title.toString().equals(app.getString(R.string.mark_as_read))).findFirst().get();

        new QuickActionReceiver().onReceive(app, new Intent("ACTION_UNKNOWN").putExtra("link", "http://127.0.0.1/a/rain"));
        new QuickActionReceiver().onReceive(app, shadowOf(read.actionIntent).getSavedIntent());
        assertTrue(Db.await(() -> RssDatabase.instance.articleDao().getArticlesByLinks(
                Collections.singletonList("http://127.0.0.1/a/rain")).get(0).isRead, r -> r));
        assertTrue(java.util.Arrays.stream(manager.getActiveNotifications()).noneMatch(n -> n.getNotification().actions != null));
    }
}
