package com.dradedex.mrga.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Waits;
import com.dradedex.mrga.feature.downloader.DownloaderService;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.plenary.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.dradedex.mrga.feature.deletion.ArticleDeletionWorker;
import com.dradedex.mrga.feature.deletion.DailyJobsWorker;
import com.dradedex.mrga.feature.keywordsfilter.KeywordFilterType;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.SourceType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.addurl.FeedInfo;
import app.ui.ApiUrls;
import backend.BackendServer;
import entity.ArticleEntity;
import entity.FeedEntity;
import entity.NorreLorEntity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/** The app's daily workers, each made by the worker factory that App gives WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class AppWorkersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void letGoOfTheApp() throws Exception {
        System.clearProperty(ApiUrls.BACKEND_URL_PROPERTY);
        AppProcess.reset();
    }

    private static FeedEntity feed(String url, String name, boolean isDefault) {
        return new FeedEntity(url, name, null, "127.0.0.1", null, false, isDefault, false, 0, 0, SourceType.Blog,
                Collections.emptyList(), Collections.emptyList());
    }

    private static String feedName(String url) throws Exception {
        return Db.call(() -> RssDatabase.instance.categoryDao2().getAll().stream().filter(f -> f.url.equals(url))
                .findFirst().get().name);
    }

    @Test
    public void dataSyncStoresWhatTheBackendServesAndKeepsAllWhenItIsDown() throws Exception {
        Db.call(() -> RssDatabase.instance.categoryDao2().insert(feed("http://127.0.0.1/news.xml", "Old name", true)));
        try (BackendServer backend = BackendServer.start()) {
            System.setProperty(ApiUrls.BACKEND_URL_PROPERTY, backend.baseUrl());
            assertEquals(ListenableWorker.Result.success(), Workers.run(Workers.fromApp(DataSyncWorker.class)));
        }
        assertEquals("3", prefs.getString("recommanded_feeds_version", null));
        assertTrue(prefs.getBoolean("lifetime_enabled", false));
        assertEquals("Local News", feedName("http://127.0.0.1/news.xml"));

        // the backend is gone: the next run changes nothing
        prefs.edit().remove("recommanded_feeds_version").commit();
        assertEquals(ListenableWorker.Result.success(), Workers.run(Workers.fromApp(DataSyncWorker.class)));
        assertEquals(null, prefs.getString("recommanded_feeds_version", null));
    }

    private static ArticleEntity article(long feedId, String link, long syncedAt) {
        return new ArticleEntity(link, link, null, null, null, null, feedId, null, null, Collections.emptyList(),
                null, false, false, false, null, null, null, null, syncedAt, 0, true, 0, 0);
    }

    @Test
    public void autoDeletionRemovesArticlesPastTheExpiryAndFailsOnAnExpiryThatIsNoNumber() throws Exception {
        RssDatabase db = RssDatabase.instance;
        long now = System.currentTimeMillis();
        Db.call(() -> {
            long feedId = db.categoryDao2().insert(feed("http://127.0.0.1/feed.xml", "Feed", false));
            return db.articleDao().insertArticles(Arrays.asList(article(feedId, "http://127.0.0.1/old",
                    now - TimeUnit.DAYS.toMillis(30)), article(feedId, "http://127.0.0.1/new", now)));
        });
        prefs.edit().putBoolean("auto_delete_articles", true).putString("article_expiry", "7").commit();

        assertEquals(ListenableWorker.Result.success(), Workers.run(Workers.fromApp(ArticleDeletionWorker.class)));
        assertEquals(Collections.singletonList("http://127.0.0.1/new"), Db.call(() -> db.articleDao().getAllTitles()));

        prefs.edit().putString("article_expiry", "never").commit();
        assertEquals(ListenableWorker.Result.failure(), Workers.run(Workers.fromApp(ArticleDeletionWorker.class)));
    }

    /**
     * An article saved (from its notification's Save, with its feed's cover) with its image and then taken out of
     * saved loses its image and cover files and its rows.
     */
    @Test
    public void dailyCleanUpDeletesTheFilesOfAnArticleTakenOutOfSavedAndTrimsTheBlockedLog() throws Exception {
        RssDatabase db = RssDatabase.instance;
        MockWebServer server = new MockWebServer();
        server.start();
        String link = "http://127.0.0.1:" + server.getPort() + "/tides";
        String imageUrl = "http://127.0.0.1:" + server.getPort() + "/tide.png";
        String coverUrl = "http://127.0.0.1:" + server.getPort() + "/cover.png";
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().endsWith(".png")
                        ? new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG))
                        : new MockResponse().setBody("<html><head><title>Tide tables</title></head><body><article>"
                        + "<p>High tide is at six in the morning and again just after six in the evening this week.</p>"
                        + "<p><img src=\"" + imageUrl + "\" width=\"40\" height=\"40\"></p>"
                        + "<p>Low tide leaves the sand bar dry for about two hours, so walkers can reach the island.</p>"
                        + "</article></body></html>");
            }
        });
        File image = new File(app.getFilesDir(), "images/" + ByteString.encodeUtf8(imageUrl).md5().hex() + ".jpg");
        File cover = new File(app.getFilesDir(), "images/" + ByteString.encodeUtf8(coverUrl).md5().hex() + ".jpg");
        prefs.edit().putBoolean("notif_download_media", true).commit(); // the notification's Save keeps its feed info
        // the app's own daily clean-up, which WorkManager runs once at the start, is done before the save
        Waits.until("the start's clean-up", () -> WorkManager.getInstance(app).getWorkInfosForUniqueWork("CleanupWork").get()
                .stream().anyMatch(w -> w.getNextScheduleTimeMillis() > System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1)));
        try {
            new QuickActionReceiver().onReceive(app, new Intent(app, QuickActionReceiver.class).setAction("ACTION_SAVE")
                    .putExtra("link", link).putExtra("feed_info", new FeedInfo(null, null, null, "Tide tables", null, null, coverUrl, 0)));
            Robolectric.buildService(DownloaderService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            Db.await(() -> db.feedItemDao().getByLink(link), saved -> !saved.isEmpty());
        } finally {
            server.shutdown();
        }
        assertTrue(image.exists() && cover.exists());

        SavedArticleReaderActivity reader = Robolectric.buildActivity(SavedArticleReaderActivity.class,
                SavedArticleReaderActivity.Companion.createIntent(app, link, -1)).setup().get();
        ((BottomAppBar) reader.findViewById(R.id.bottomAppBar)).getMenu().performIdentifierAction(R.id.action_delete, 0);
        Db.await(() -> db.feedItemDao().getByLink(link), List::isEmpty);
        NorreLorEntity[] blocked = new NorreLorEntity[205];
        for (int i = 0; i < blocked.length; i++) {
            blocked[i] = new NorreLorEntity(0L, "https://b.example/" + i, "Blocked " + i, 1000L + i,
                    KeywordFilterType.Blocked, Collections.singletonList("crypto"), 1L, "Feed");
        }
        Db.call(() -> {
            db.blockedArticleBaseDao().insertOrReplace(blocked);
            return null;
        });

        assertEquals(ListenableWorker.Result.success(), Workers.run(Workers.fromApp(DailyJobsWorker.class)));
        assertFalse(image.exists());
        assertFalse(cover.exists());
        assertEquals(Collections.emptyList(), Db.call(() -> db.tagBaseDao().getAllTags()));
        assertEquals(Integer.valueOf(200), Db.call(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> db.blockedArticleBaseDao().count(c))));
    }

    /** A 1x1 PNG image. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
}
