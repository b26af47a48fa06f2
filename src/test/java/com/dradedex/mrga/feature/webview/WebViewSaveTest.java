package com.dradedex.mrga.feature.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.addurl.ArticleApi;
import app.addurl.ContentApi;
import app.addurl.Downloader;
import app.blockfilter.HistoryRepository;
import com.dradedex.mrga.store.RssDatabase;
import io.reactivex.rxjava3.observers.TestObserver;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The in-app browser saves the page shown for offline reading, and then opens the saved copy instead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebViewSaveTest {
    private final MockWebServer server = new MockWebServer();
    private RssDatabase db;
    private WebViewViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        db = Room.inMemoryDatabaseBuilder(context, RssDatabase.class).allowMainThreadQueries().build();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(ScalarsConverterFactory.create()).build();
        Downloader downloader = new Downloader(context.getSharedPreferences("test", 0), context, db.feedItemDao(),
                db.articleDao(), db.articleTagMappingDao(), db.tagBaseDao(), retrofit.create(ArticleApi.class),
                retrofit.create(ContentApi.class));
        viewModel = new WebViewViewModel(downloader, db.feedItemDao(), new HistoryRepository(db.historyDao()));
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        server.shutdown();
    }

    @Test
    public void savesThePageShownThenOpensTheSavedCopy() throws Exception {
        server.enqueue(new MockResponse().setBody("<html><head><title>Tide tables</title></head><body><article>"
                + "<p>High tide is at six in the morning and again just after six in the evening this week.</p>"
                + "<p>Low tide leaves the sand bar dry for about two hours, so walkers can reach the island.</p>"
                + "</article></body></html>"));
        String url = server.url("/tides").toString();
        TestObserver<String> opened = viewModel.savedLinks.test();
        viewModel.onPageLoaded(url);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.booleanEvents.getValue());

        viewModel.onSaveClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!viewModel.booleanEvents.getValue() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Tide tables", db.feedItemDao().getByLink(url).get(0).title);

        viewModel.onSaveClick();
        opened.assertValue(url);
    }
}
