package app.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** Article images load through the app's Glide setup: its request classes, OkHttp, and the app's client as fallback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImagePipelineTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        Glide.tearDown();
    }

    @Test
    public void failedImageIsFetchedAgainWithTheAppClient() throws Exception {
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setBody(new Buffer().write(image)));
        server.start();
        Context context = RuntimeEnvironment.getApplication();

        RequestManager requests = Glide.with(context);
        assertTrue(requests instanceof CustomRequestManager);
        String url = server.url("/picture.png").toString();
        // Glide refuses to wait for a load on the main thread
        File file = Executors.newSingleThreadExecutor()
            .submit(() -> requests.downloadOnly().load(url).submit().get(10, TimeUnit.SECONDS)).get(20, TimeUnit.SECONDS);

        assertArrayEquals(image, Files.readAllBytes(file.toPath()));
        assertTrue(server.takeRequest().getHeader("User-Agent").startsWith("okhttp/"));
        assertTrue(server.takeRequest().getHeader("User-Agent").contains("Plenary"));
    }
}
