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

import android.app.Notification;
import android.app.NotificationManager;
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
 * Play in a podcast article's preview hands its audio to the media service, which plays it in the foreground;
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
     * Play, tapped twice, plays one player: the one the service shows. Episode two's play, while episode one plays,
     * publishes its own player and pauses episode one; it plays on after its preview is left and the notification
     * names it. Paused from the notification once the main screen has gone, episode two starts again there when the
     * app starts anew; episode one's preview then resumes it where episode two's play paused it.
     */
    @Test
    public void playInThePreviewStartsTheEpisodeInTheMediaServiceAndItResumesWhereItWasPaused() throws Exception {
        byte[] episode = Episodes.wav(600); // the players here play faster than time goes: long enough to play on
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "audio/wav").setBody(new Buffer().write(episode));
            }
        });
        String link = "http://127.0.0.1/ep/1";
        String link2 = "http://127.0.0.1/ep/2";
        long feedId = feed("Podcast");
        insert(article(link, "Episode one", feedId, server.url("/episode-1.wav").toString(), 1),
                article(link2, "Episode two", feedId, server.url("/episode-2.wav").toString(), 2));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ArticlePreviewActivity> opened = Robolectric.buildActivity(ArticlePreviewActivity.class,
                ArticlePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), link)).setup();
        View page = audioPage(opened.get());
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
        controls.findViewById(R.id.exo_play).performClick();
        assertTrue(player.getPlayWhenReady());
        controls.findViewById(R.id.exo_ffwd).performClick(); // past the position stored by the pause
        long skippedTo = player.getCurrentPosition();
        assertTrue(skippedTo > pausedAt);

        // episode two's preview gets a player of its own, which its play publishes
        ActivityController<ArticlePreviewActivity> opened2 = Robolectric.buildActivity(ArticlePreviewActivity.class,
                ArticlePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), link2)).setup();
        View page2 = audioPage(opened2.get());
        PlayerControlView controls2 = page2.findViewById(R.id.playerControls);
        await(() -> controls2.getPlayer() != null);
        Player player2 = controls2.getPlayer();
        page2.findViewById(R.id.exo_play).performClick();
        await(() -> PlaybackStore.current().player == player2 && link2.equals(PlaybackStore.current().media.link));
        assertFalse(player.getPlayWhenReady());
        long switchedAt = player.getCurrentPosition();
        controls2.findViewById(R.id.exo_ffwd).performClick();

        opened2.pause().stop().destroy(); // Back: episode two plays on (its player is kept), in the notification
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player2.getPlayWhenReady() && player2.getPlaybackState() != Player.STATE_IDLE);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        await(() -> "Episode two".equals(String.valueOf(shadowOf(notifications).getNotification(FeedMediaService.defaultId)
                .extras.getCharSequence(Notification.EXTRA_TITLE))) && action(notifications, "Pause") != null);

        opened.pause().stop().destroy(); // the main screen goes; the notification's Pause stores where it stopped
        main.pause().stop().destroy();
        action(notifications, "Pause").actionIntent.send();
        await(() -> !player2.getPlayWhenReady());
        await(() -> stored(link2).playedMediaPosition >= 10_000); // past the skip forward
        long pausedAt2 = stored(link2).playedMediaPosition;

        started.destroy(); // the app is started anew
        AppProcess.endPlayback();
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> PlaybackStore.current() != null && link2.equals(PlaybackStore.current().media.link));
        assertEquals(pausedAt2, PlaybackStore.current().player.getCurrentPosition());
        assertEquals(pausedAt2, stored(link2).playedMediaPosition);

        // back to episode one: its preview's player is where episode two's play paused it (past the skip)
        View page1 = audioPage(Robolectric.buildActivity(ArticlePreviewActivity.class,
                ArticlePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), link)).setup().get());
        PlayerControlView controls1 = page1.findViewById(R.id.playerControls);
        await(() -> controls1.getPlayer() != null);
        long resumedAt = controls1.getPlayer().getCurrentPosition();
        assertTrue(resumedAt + " not in " + skippedTo + ".." + switchedAt, resumedAt >= skippedTo && resumedAt <= switchedAt);
    }

    /** The preview's first page once it shows its audio player. */
    private static View audioPage(ArticlePreviewActivity preview) {
        await(() -> {
            View page = preview.getSupportFragmentManager().findFragmentByTag("f0") == null ? null
                    : preview.getSupportFragmentManager().findFragmentByTag("f0").getView();
            return page != null && page.findViewById(R.id.audioContainer).getVisibility() == View.VISIBLE;
        });
        return preview.getSupportFragmentManager().findFragmentByTag("f0").getView();
    }

    /** The media notification's action of this title, or null. */
    private static Notification.Action action(NotificationManager notifications, String title) {
        Notification shown = shadowOf(notifications).getNotification(FeedMediaService.defaultId);
        for (Notification.Action action : shown == null || shown.actions == null ? new Notification.Action[0] : shown.actions) {
            if (title.contentEquals(action.title)) {
                return action;
            }
        }
        return null;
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
