package com.dradedex.mrga.feature.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dradedex.mrga.AppProcess;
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
        server.enqueue(new MockResponse().setBody("<html><head><title>Tide tables</title></head><body><article>"
                + "<p>High tide is at six in the morning and again just after six in the evening this week.</p>"
                + "<p>Low tide leaves the sand bar dry for about two hours, so walkers can reach the island.</p>"
                + "</article></body></html>"));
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
            if (!saved.isEmpty()) break;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("Tide tables", saved.get(0).title);
    }

    @Test
    public void sharedTextWithoutALinkIsRefused() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "no link here");
        Robolectric.buildActivity(AddActivity.class, share).setup();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.saved_no_link_shared),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
