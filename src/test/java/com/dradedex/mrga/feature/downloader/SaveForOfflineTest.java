package com.dradedex.mrga.feature.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import entity.SavedArticle;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A link shared into the app (the share sheet) is saved for offline reading by the downloader service. */
@RunWith(RobolectricTestRunner.class)
public class SaveForOfflineTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    @Test
    public void sharedLinkIsDownloadedAndSaved() throws Exception {
        List<SavedArticle> saved = shareAndWaitUntilSaved("<html><head><title>Tide tables</title></head><body><article>"
                + "<p>High tide is at six in the morning and again just after six in the evening this week.</p>"
                + "<p>Low tide leaves the sand bar dry for about two hours, so walkers can reach the island.</p>"
                + "</article></body></html>", () -> true);
        assertEquals("Tide tables", saved.get(0).title);
    }

    /** A page with no readable text (a map drawn on a canvas) is saved too; its notification opens the page in the web view. */
    @Test
    public void sharedLinkWithoutReadableTextIsSavedAndNotified() throws Exception {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Callable<Notification> posted = () -> shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> "127.0.0.1".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))))
                .findFirst().orElse(null);
        List<SavedArticle> saved = shareAndWaitUntilSaved("<html><head><meta property=\"og:title\" content=\"Tide map\"></head>"
                + "<body><canvas id=\"map\"></canvas></body></html>", () -> posted.call() != null);
        assertEquals(1, saved.size());
        Notification shown = posted.call();
        assertNotNull("no notification for the saved page", shown);
        Intent[] opened = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(SavedArticleWebViewActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
        // Android 12+ refuses (throws) a PendingIntent that is neither immutable nor mutable; Robolectric doesn't
        assertNotEquals(0, shadowOf(shown.contentIntent).getFlags() & (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_MUTABLE));
    }

    @Test
    public void sharedTextWithoutALinkIsRefused() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "no link here");
        Robolectric.buildActivity(AddActivity.class, share).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.saved_no_link_shared),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** Shares a link to a page serving body, runs the downloader on it and waits until it is saved and done holds. */
    private List<SavedArticle> shareAndWaitUntilSaved(String body, Callable<Boolean> done) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        String url = "http://127.0.0.1:" + server.getPort() + "/tides";
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Look: " + url);

        AddActivity activity = Robolectric.buildActivity(AddActivity.class, share).setup().get();
        assertTrue(activity.isFinishing());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloaderService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloaderService.class, start).create().startCommand(0, 1);

        List<SavedArticle> saved = null;
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            saved = Executors.newSingleThreadExecutor().submit(() -> RssDatabase.instance.feedItemDao().getByLink(url)).get();
            if (!saved.isEmpty() && done.call()) break;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return saved;
    }
}
