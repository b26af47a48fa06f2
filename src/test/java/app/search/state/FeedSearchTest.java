package app.search.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dradedex.mrga.feature.searchfeeds.OnlineSearchResults;
import com.dradedex.mrga.feature.searchfeeds.OnlineSearchSingleResult;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.ui.ApiUrls;
import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** The online search: SearchApi, pointed at the stand-in of Feedly's search, finds feeds of its data file. */
public class FeedSearchTest {
    private BackendServer server;
    private SearchApi search;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ApiUrls.BACKEND_URL_PROPERTY, server.baseUrl());
        search = new Retrofit.Builder().client(new OkHttpClient()).baseUrl("https://localhost/")
            .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
            .build().create(SearchApi.class);
    }

    @After
    public void tearDown() {
        server.close();
        System.clearProperty(ApiUrls.BACKEND_URL_PROPERTY);
    }

    @SuppressWarnings("unchecked")
    private Response<OnlineSearchResults> searchFeeds(String query, int count) throws InterruptedException {
        // as SearchFeedsViewModel.searchOnline calls it
        return (Response<OnlineSearchResults>) BuildersKt.runBlocking(
            EmptyCoroutineContext.INSTANCE, (scope, continuation) -> search.searchFeeds(query, count, continuation));
    }

    @Test
    public void searchFindsTheFeedsOfTheDataFileThatHoldTheQuery() throws Exception {
        Response<OnlineSearchResults> response = searchFeeds("Technology", 30);

        assertTrue(response.isSuccessful());
        List<String> titles = new ArrayList<>();
        for (OnlineSearchSingleResult result : response.body().results) {
            titles.add(result.title);
        }
        assertEquals(List.of("Local Tech", "The Verge", "Ars Technica"), titles);
        OnlineSearchSingleResult verge = response.body().results.get(1);
        assertEquals("www.theverge.com", verge.host);
        assertEquals("https://www.theverge.com/rss/index.xml", verge.strippedFeedId);

        assertEquals(1, searchFeeds("technology news", 1).body().results.size());
        assertTrue(searchFeeds("no such feed anywhere", 30).body().results.isEmpty());
    }
}
