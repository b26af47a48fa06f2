package com.dradedex.mrga.feature.main;

import static com.dradedex.mrga.StoredArticles.article;
import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.feed;
import static com.dradedex.mrga.StoredArticles.insert;
import static com.dradedex.mrga.StoredArticles.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Episodes;
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.plenary.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.playback.PlaybackStore;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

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

    /**
     * Play, tapped twice, plays one player: the one the service shows. Paused after a skip forward, the episode
     * starts again there when the app starts anew.
     */
    @Test
    public void playInThePreviewStartsTheEpisodeInTheMediaServiceAndItResumesWhereItWasPaused() throws Exception {
        byte[] episode = Episodes.wav(60);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(episode));
            }
        });
        String audio = server.url("/episode-1.wav").toString();
        String link = "http://127.0.0.1/ep/1";
        long feedId = feed("Podcast");
        insert(article(link, "Episode one", feedId, audio, 1));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ArticlePreviewActivity> opened = Robolectric.buildActivity(ArticlePreviewActivity.class,
                ArticlePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), link)).setup();
        ArticlePreviewActivity preview = opened.get();
        await(() -> {
            View page = preview.getSupportFragmentManager().findFragmentByTag("f0") == null ? null
                    : preview.getSupportFragmentManager().findFragmentByTag("f0").getView();
            return page != null && page.findViewById(R.id.audioContainer).getVisibility() == View.VISIBLE;
        });
        View page = preview.getSupportFragmentManager().findFragmentByTag("f0").getView();
        PlayerControlView controls = page.findViewById(R.id.playerControls);
        page.findViewById(R.id.exo_play).performClick();
        await(() -> PlaybackStore.current() != null && controls.getPlayer() == PlaybackStore.current().player);
        Player player = controls.getPlayer();
        assertEquals(link, PlaybackStore.current().media.link);
        page.findViewById(R.id.exo_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(player, PlaybackStore.current().player);
        assertSame(player, controls.getPlayer());

        ServiceController<FeedMediaService> started = Robolectric.buildService(FeedMediaService.class).create().startCommand(0, 1);
        FeedMediaService service = started.get();
        await(() -> service.currentMedia != null);
        assertEquals("Episode one", service.getCurrentContentTitle(PlaybackStore.current().player).toString());
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        await(() -> player.getPlaybackState() == Player.STATE_READY && player.isPlaying());
        controls.findViewById(R.id.exo_ffwd).performClick();
        long pausedAt = player.getCurrentPosition();
        controls.findViewById(R.id.exo_pause).performClick();
        assertTrue(pausedAt >= 10_000);
        await(() -> stored(link).playedMediaPosition >= pausedAt);

        opened.pause().stop().destroy(); // the app is closed and started anew
        main.pause().stop().destroy();
        started.destroy();
        AppProcess.endPlayback();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> PlaybackStore.current() != null && link.equals(PlaybackStore.current().media.link));
        assertTrue(PlaybackStore.current().player.getCurrentPosition() >= pausedAt);
        assertTrue(stored(link).playedMediaPosition >= pausedAt);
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
