package com.dradedex.mrga.feature.webview;

import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.reader.ReaderActivity;
import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.plenary.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.LinkManagerFactoryImpl;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The in-app browser, as a tapped link opens it, and the Chrome Custom Tab's menu actions, as its menu sends them. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String PAGE = "<html><head><title>Tide tables</title></head><body><article>"
            + "<p>High tide is at six in the morning and again just after six in the evening this week.</p>"
            + "<p>Low tide leaves the sand bar dry for about two hours, so walkers can reach the island.</p>"
            + "</article></body></html>";
    private final MockWebServer server = new MockWebServer();

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    @Test
    public void aTappedLinkOpensInTheBrowserWhichSavesThePage() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        String url = server.url("/tides").toString();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new LinkManagerFactoryImpl().create(app, url).getIntentFor("Tide tables");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        shadowOf(web).getWebViewClient().onPageFinished(web, url); // what the host's web view reports
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        await(() -> !db(() -> RssDatabase.instance.feedItemDao().getByLink(url)).isEmpty());
        assertEquals("Tide tables", db(() -> RssDatabase.instance.feedItemDao().getByLink(url)).get(0).title);
    }

    @Test
    public void customTabActionsOpenReaderModeAndSaveThePage() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        String url = server.url("/tides").toString();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("article_view_open_links", "Chrome custom tab").commit();
        Intent tab = new LinkManagerFactoryImpl().create(app, url).getIntentFor("Tide tables");
        new LinkManagerFactoryImpl().create(app, server.url("/other").toString()).getIntentFor("Other"); // a second tab
        Map<String, Intent> menu = new HashMap<>(); // the first custom tab's menu items, by their broadcast's action
        for (Bundle item : tab.<Bundle>getParcelableArrayListExtra(CustomTabsIntent.EXTRA_MENU_ITEMS)) {
            Intent action = shadowOf((PendingIntent) item.getParcelable(CustomTabsIntent.KEY_PENDING_INTENT)).getSavedIntent();
            menu.put(action.getAction(), action);
        }
        assertEquals(Set.of("custom_tab_share", "custom_tab_reader_mode", "custom_tab_feed", "custom_tab_save"), menu.keySet());

        new CustomTabActionReceiver().onReceive(app, menu.get("custom_tab_reader_mode"));
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(url, reader.getStringExtra("link"));

        new CustomTabActionReceiver().onReceive(app, menu.get("custom_tab_save"));
        await(() -> !db(() -> RssDatabase.instance.feedItemDao().getByLink(url)).isEmpty());

        new CustomTabActionReceiver().onReceive(app, new Intent("custom_tab_share")); // no page link: nothing to share
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anIntentWithoutLinkClosesTheBrowser() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
