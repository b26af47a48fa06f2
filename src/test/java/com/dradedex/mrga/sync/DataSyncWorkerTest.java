package com.dradedex.mrga.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;
import androidx.work.ListenableWorker;

import com.dradedex.mrga.store.RssDatabase;
import com.dradedex.mrga.store.entities.SourceType;
import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.feed.backup.FeedRepositoryHolder;
import app.feed.backup.RecommendedFeedApi;
import app.network.AssistantApi;
import app.ui.ApiUrls;
import backend.BackendServer;
import entity.FeedEntity;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** The daily data sync against the stand-in backend of stubs/backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataSyncWorkerTest {
    private BackendServer backend;
    private RssDatabase database;
    private SharedPreferences prefs;
    private SharedPreferences eventPrefs;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
        System.setProperty(ApiUrls.BACKEND_URL_PROPERTY, backend.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries().build();
        prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        eventPrefs = context.getSharedPreferences("events", 0);
        retrofit = new Retrofit.Builder().baseUrl("https://localhost/")
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build())).build();
    }

    @After
    public void tearDown() {
        database.close();
        backend.close();
        System.clearProperty(ApiUrls.BACKEND_URL_PROPERTY);
    }

    private DataSyncWorker worker() {
        return new DataSyncWorker(RuntimeEnvironment.getApplication(), Workers.parameters(),
                retrofit.create(RecommendedFeedApi.class), retrofit.create(AssistantApi.class),
                new FeedRepositoryHolder(database.categoryDao2()), prefs, eventPrefs);
    }

    private static FeedEntity defaultFeed(String url, String name, boolean editedByUser) {
        return new FeedEntity(url, name, null, "localhost", null, false, true, editedByUser, 0, 0,
                SourceType.Blog, Collections.emptyList(), Collections.emptyList());
    }

    private FeedEntity feed(String url) {
        for (FeedEntity feed : database.categoryDao2().getAll()) {
            if (feed.url.equals(url)) {
                return feed;
            }
        }
        throw new AssertionError(url);
    }

    @Test
    public void storesWhatTheBackendServesAndRefreshesUneditedDefaultFeeds() throws Exception {
        database.categoryDao2().insert(defaultFeed("http://127.0.0.1/news.xml", "Old name", false));
        database.categoryDao2().insert(defaultFeed("http://127.0.0.1/tech.xml", "My name", true));

        assertEquals(ListenableWorker.Result.success(), Workers.run(worker()));

        assertEquals("3", prefs.getString("recommanded_feeds_version", null));
        assertTrue(prefs.getBoolean("lifetime_enabled", false));
        assertEquals("Local News", feed("http://127.0.0.1/news.xml").name);
        assertEquals("Local test news", feed("http://127.0.0.1/news.xml").description);
        assertEquals("My name", feed("http://127.0.0.1/tech.xml").name);

        assertEquals("2", prefs.getString("events_version", null));
        assertTrue(eventPrefs.getString("events", "").contains("Local Election"));
        assertTrue(eventPrefs.getString("event_sources", "").contains("news.localhost"));
        assertTrue(prefs.getBoolean("events_fetched_first_time", false));
    }

    @Test
    public void keepsStoredVersionsWhenTheyAreCurrent() throws Exception {
        prefs.edit().putString("recommanded_feeds_version", "3").putString("events_version", "2").apply();
        database.categoryDao2().insert(defaultFeed("http://127.0.0.1/news.xml", "Old name", false));

        assertEquals(ListenableWorker.Result.success(), Workers.run(worker()));

        assertEquals("Old name", feed("http://127.0.0.1/news.xml").name);
        assertEquals(null, eventPrefs.getString("events", null));
        assertTrue(prefs.getBoolean("lifetime_enabled", false));
    }

    @Test
    public void succeedsWithoutChangesWhenTheBackendIsDown() throws Exception {
        backend.close();
        assertEquals(ListenableWorker.Result.success(), Workers.run(worker()));
        assertEquals(null, prefs.getString("recommanded_feeds_version", null));
        assertTrue(!prefs.contains("lifetime_enabled"));
    }
}
