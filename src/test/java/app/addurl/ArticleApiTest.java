package app.addurl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import app.image.ArticleMetadataInterceptor;
import app.playback.TrackedResponseBody;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;
import retrofit2.Response;
import retrofit2.Retrofit;

/** A saved article's media download: its metadata rides in headers to the interceptor, never to the server. */
public class ArticleApiTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        TrackedResponseBody.listener = null;
    }

    @Test
    public void mediaDownloadReportsProgressOfItsArticle() throws Exception {
        byte[] audio = new byte[40_000];
        server.enqueue(new MockResponse().setBody(new Buffer().write(audio)));
        server.start();
        // the "intercepting" Retrofit of AppComponentImpl (provider 30) and its ArticleApi (provider 29)
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ArticleMetadataInterceptor.INSTANCE).build();
        ArticleApi api = new Retrofit.Builder().baseUrl("https://localhost/").client(client).build().create(ArticleApi.class);
        List<String> progress = new ArrayList<>();
        TrackedResponseBody.listener = (feed, title, link, percent) -> progress.add(feed + "|" + title + "|" + link + "|" + percent);

        // as DownloadMediaJob calls it: link, title and feed name base64-encoded
        Response<ResponseBody> response = (Response<ResponseBody>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> api.fetchArticle(server.url("/episode.mp3").toString(),
                ByteString.encodeUtf8("http://news.test/1").base64(), ByteString.encodeUtf8("Épisode 1").base64(),
                ByteString.encodeUtf8("Local News").base64(), continuation));
        byte[] read = response.body().bytes();

        assertArrayEquals(audio, read);
        RecordedRequest request = server.takeRequest();
        assertNull(request.getHeader("articleLink"));
        assertNull(request.getHeader("title"));
        assertNull(request.getHeader("feedName"));
        assertEquals("Local News|Épisode 1|http://news.test/1|100", progress.get(progress.size() - 1));
    }
}
