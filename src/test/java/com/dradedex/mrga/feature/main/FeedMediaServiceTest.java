package com.dradedex.mrga.feature.main;

import static com.dradedex.mrga.StoredArticles.article;
import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.feed;
import static com.dradedex.mrga.StoredArticles.insert;
import static com.dradedex.mrga.StoredArticles.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.plenary.R;
import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.playback.PlaybackStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * J18: play in a podcast article's preview hands its audio to the media service, which plays it in the foreground;
 * the main screen offers the episode played last again.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedMediaServiceTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void letGoOfTheApp() throws Exception {
        server.shutdown();
        AppProcess.reset();
    }

    @Test
    public void playInThePreviewStartsTheEpisodeInTheMediaService() throws Exception {
        server.enqueue(new MockResponse().setBody("ID3 not really audio"));
        String audio = server.url("/episode-1.mp3").toString();
        long feedId = feed("Podcast");
        insert(article("http://127.0.0.1/ep/1", "Episode one", feedId, audio, 1));
        ArticlePreviewActivity preview = Robolectric.buildActivity(ArticlePreviewActivity.class,
                ArticlePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/ep/1")).setup().get();
        await(() -> {
            View page = preview.getSupportFragmentManager().findFragmentByTag("f0") == null ? null
                    : preview.getSupportFragmentManager().findFragmentByTag("f0").getView();
            return page != null && page.findViewById(R.id.audioContainer).getVisibility() == View.VISIBLE;
        });
        preview.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.exo_play).performClick();
        await(() -> PlaybackStore.current() != null && "http://127.0.0.1/ep/1".equals(PlaybackStore.current().media.link));

        FeedMediaService service = Robolectric.buildService(FeedMediaService.class).create().startCommand(0, 1).get();
        await(() -> service.currentMedia != null);
        assertEquals("Episode one", service.getCurrentContentTitle(PlaybackStore.current().player).toString());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    /** The episode played last (saved as JSON by the last run) plays again at the start, its position stored. */
    @Test
    public void theLastPlayedEpisodeIsRestoredAtTheStartAndItsPositionStored() {
        String link = "http://127.0.0.1/ep/2";
        insert(article(link, "Episode two", feed("Podcast"), "http://127.0.0.1/episode-2.mp3", 1));
        PlayableMedia left = new PlayableMedia(link, "http://127.0.0.1/episode-2.mp3", PlayableMediaType.FEED,
                "Episode two", "Podcast", PlayableMediaSource.AUDIO, null, 42_000L);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(
                "last_played_media", new Moshi.Builder().build().adapter(PlayableMedia.class).toJson(left)).commit();

        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> PlaybackStore.current() != null && link.equals(PlaybackStore.current().media.link));
        await(() -> stored(link).playedMediaPosition == 42_000);
        assertFalse(stored(link).isFavorite);
    }
}
