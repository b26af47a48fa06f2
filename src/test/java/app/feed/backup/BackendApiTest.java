package app.feed.backup;

import static org.junit.Assert.assertEquals;

import com.dradedex.mrga.feature.feed.RecommendedFeedVersionResponse;
import com.dradedex.mrga.feature.searchfeeds.OnlineSearchResults;
import com.squareup.moshi.Moshi;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;

import app.search.state.SearchApi;
import app.ui.ApiUrls;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** The backend and the Feedly search are settings: pointed at this machine, the calls the app makes go there. */
public class BackendApiTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty(ApiUrls.BACKEND_URL_PROPERTY);
    }

    @Test
    public void recommendedFeedsVersionAndFeedSearchGoToTheConfiguredServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"version\":\"7\",\"eventsVersion\":\"3\",\"lifetimeEnabled\":true}"));
        server.enqueue(new MockResponse().setBody("{\"results\":[{\"title\":\"Local News\",\"feedId\":\"feed/http://news.test/rss\","
            + "\"website\":\"http://news.test/\",\"iconUrl\":\"http://news.test/i.png\",\"description\":\"All the news\"}]}"));
        server.start();
        System.setProperty(ApiUrls.BACKEND_URL_PROPERTY, server.url("/api").toString());
        // the shared Retrofit of AppComponentImpl (provider 11) and its APIs (providers 10 and 44)
        Retrofit retrofit = new Retrofit.Builder().client(AppNetwork.client(host -> null)).baseUrl("https://localhost/")
            .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create()).build();
        RecommendedFeedApi feeds = retrofit.create(RecommendedFeedApi.class);
        SearchApi search = retrofit.create(SearchApi.class);

        // as DataSyncWorker and SearchFeedsViewModel call them
        RecommendedFeedVersionResponse version = (RecommendedFeedVersionResponse) BuildersKt.runBlocking(
            EmptyCoroutineContext.INSTANCE, (scope, continuation) -> feeds.fetchRecommendedFeedVersion(continuation));
        Response<OnlineSearchResults> results = (Response<OnlineSearchResults>) BuildersKt.runBlocking(
            EmptyCoroutineContext.INSTANCE, (scope, continuation) -> search.searchFeeds("news", 30, continuation));

        assertEquals("7", version.version);
        assertEquals("/api/recommended_feeds_version.json", server.takeRequest().getPath());
        assertEquals("Local News", results.body().results.get(0).title);
        assertEquals("/api/v3/search/feeds?query=news&count=30", server.takeRequest().getPath());
    }
}
