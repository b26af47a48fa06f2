package com.dradedex.mrga.feature.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.addurl.ArticleApi;
import app.addurl.ContentApi;
import app.addurl.Downloader;
import com.dradedex.mrga.store.RssDatabase;
import entity.SavedArticle;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Reader mode: a web article's readable text is extracted from its page, and the article can be saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReaderViewModelTest {
    private static final String PAGE = "<html><head><title>Harbour reopens</title></head><body>"
            + "<nav>Home | News | Sport</nav><article><h1>Harbour reopens</h1><p class=\"byline\">By Ann Lee</p>"
            + "<p>The old harbour reopened on Monday after two years of repairs, and the first ferries docked at noon.</p>"
            + "<p>Fishermen said the new quay was wider and safer, and the town expects more visitors this summer.</p>"
            + "</article><footer>Contact us</footer></body></html>";

    private final MockWebServer server = new MockWebServer();
    private RssDatabase db;
    private ReaderViewModel viewModel;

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
        viewModel = new ReaderViewModel(downloader, db.feedItemDao());
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        server.shutdown();
    }

    private ReaderViewModel.State awaitState(long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            ReaderViewModel.State state = viewModel.getState().blockingFirst();
            if (!(state instanceof ReaderViewModel.State.Loading)) {
                return state;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no result");
    }

    @Test
    public void extractsTheReadableTextOfThePage() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        String url = server.url("/news/harbour").toString();

        viewModel.load(url);

        ReaderViewModel.State.Loaded loaded = (ReaderViewModel.State.Loaded) awaitState(10_000);
        assertEquals(url, loaded.getUrl());
        assertEquals("Harbour reopens", loaded.getArticle().getTitle());
        String text = loaded.getArticle().getTextContent();
        assertTrue(text, text.contains("first ferries docked at noon"));
        assertTrue(text, !text.contains("Contact us"));
    }

    @Test
    public void aPageThatCannotBeFetchedFails() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));

        viewModel.load(server.url("/gone").toString());

        assertTrue(awaitState(10_000) instanceof ReaderViewModel.State.Failed);
    }

    @Test
    public void savingStoresTheArticleAndItsReadableText() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        String url = server.url("/news/harbour").toString();

        viewModel.onSaveClick(url, false);

        List<SavedArticle> saved = List.of();
        long end = System.currentTimeMillis() + 10_000;
        while (saved.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            saved = db.feedItemDao().getByLink(url);
        }
        assertEquals(1, saved.size());
        assertEquals("Harbour reopens", saved.get(0).title);
        String readable = new String(Files.readAllBytes(new File(saved.get(0).readableDataFilePath).toPath()));
        assertTrue(readable, readable.contains("new quay was wider"));
    }
}
