package com.dradedex.mrga.feature.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.StoredArticles;
import com.dradedex.mrga.feature.profile.settings.SettingsScreensTest;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.CategoryEntity;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.connection.state.ServiceState;
import app.ui.AssetFileReader;
import entity.FeedCategoryMappingEntity;

/** "Access via web" starts the web server service, which serves the feeds' categories and their articles to a browser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows draw HTML summaries from precomputed text, which needs real text metrics
public class AccessWebTest {
    private WebServerService service;

    @After
    public void letGoOfTheApp() throws Exception {
        if (service != null) service.onDestroy();
        AppProcess.reset();
    }

    private static String get(String path) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", 8888)) {
            socket.setSoTimeout(10_000);
            OutputStream out = socket.getOutputStream();
            out.write(("GET /" + path + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            return body.toString("UTF-8");
        }
    }

    @Test
    public void theStartButtonStartsTheServerThatServesCategoriesAndThePage() throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor(); // Room refuses the main thread
        long category = worker.submit(() -> RssDatabase.instance.categoryDao().insert(new CategoryEntity("Wi-Fi News", 1, 0L, false))).get();
        StoredArticles.feed("Elsewhere"); // a feed of no category, so that the category's id is no feed's of it
        long feed = StoredArticles.feed("Town Daily");
        worker.submit(() -> RssDatabase.instance.feedCategoryMappingDao().insertAll(new FeedCategoryMappingEntity[]{
                new FeedCategoryMappingEntity(feed, category, true, false)})).get();
        worker.shutdown();
        StoredArticles.insert(StoredArticles.article("http://127.0.0.1/tides", "Tide tables", feed, null, 5));

        // the user opens "Access via web" from the Settings screen
        AccessWebActivity activity = Robolectric.buildActivity(AccessWebActivity.class,
                SettingsScreensTest.openFromSettings("access_web", AccessWebActivity.class)).setup().get();
        activity.findViewById(R.id.btn_start_server).performClick();
        Intent start = null;
        long end = System.currentTimeMillis() + 10_000;
        while (start == null) {
            assertFalse("the server was not started", System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            start = shadowOf(activity).getNextStartedService();
        }
        assertEquals("ACTION_START", start.getAction());

        service = Robolectric.buildService(WebServerService.class, start).create().startCommand(0, 1).get();
        while (!(WebServerService.Companion.getStateSubject().getValue() instanceof ServiceState.Running)) {
            assertFalse("the server is not running", System.currentTimeMillis() > end);
            Thread.sleep(20);
        }
        assertTrue(get("categories").contains("Wi-Fi News"));
        // the page asks for a category's articles by the category's id
        assertTrue(get("feed_" + category).contains("Tide tables"));
        // A request with no page gets the web app's main page.
        String page = new AssetFileReader(RuntimeEnvironment.getApplication()).readText("plenary_web.html");
        assertTrue(get("").contains(page.trim().substring(0, 40)));
    }
}
