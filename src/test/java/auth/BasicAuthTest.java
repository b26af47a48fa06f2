package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.net.InetAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.auth.AuthStorage;
import app.feed.backup.AppNetwork;
import app.feed.backup.FeedService;
import app.parser.ParsedFeed;
import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.HttpException;

/** A protected feed is fetched with the credentials stored for its domain, and only its domain gets them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BasicAuthTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void credentialsGoToTheirDomainOnly() throws Exception {
        String expected = Credentials.basic("reader", "s3cret");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return expected.equals(request.getHeader("Authorization"))
                    ? new MockResponse().setBody("<rss version=\"2.0\"><channel><title>Members</title></channel></rss>")
                    : new MockResponse().setResponseCode(401).addHeader("WWW-Authenticate", "Basic realm=\"feeds\"");
            }
        });
        server.start();
        AuthStorage storage = new AuthStorage(RuntimeEnvironment.getApplication()
            .getSharedPreferences("basic_auth", Context.MODE_PRIVATE));
        // what the create-feed screen stores: the credentials under the URL's registrable domain
        HttpUrl protectedUrl = server.url("/members.xml").newBuilder().host("feeds.example.com").build();
        storage.saveCredentials(protectedUrl.topPrivateDomain(), "reader", "s3cret", null);
        // every host name is this machine's server here
        OkHttpClient client = AppNetwork.client(storage).newBuilder()
            .dns(host -> Collections.singletonList(InetAddress.getByName(server.getHostName()))).build();
        FeedService service = AppNetwork.feedService(client);

        ParsedFeed feed = service.fetchFeed(protectedUrl.toString()).blockingGet();
        assertEquals("Members", feed.title);

        HttpUrl otherUrl = protectedUrl.newBuilder().host("feeds.example.org").build();
        service.fetchFeed(otherUrl.toString()).test().await()
            .assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 401);
        server.takeRequest();
        assertNull(server.takeRequest().getHeader("Authorization"));
    }
}
