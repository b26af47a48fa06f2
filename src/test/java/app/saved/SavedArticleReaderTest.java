package app.saved;

import static app.saved.SavedScreens.db;
import static app.saved.SavedScreens.onDb;
import static app.saved.SavedScreens.saveTagged;
import static app.saved.SavedScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Selection;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.Episodes;
import com.dradedex.mrga.feature.main.FeedMediaService;
import com.dradedex.mrga.feature.main.MainActivity;
import com.dradedex.mrga.feature.main.PlayableMedia;
import com.dradedex.mrga.feature.main.PlayableMediaSource;
import com.dradedex.mrga.feature.main.PlayableMediaType;
import com.dradedex.mrga.feature.highlights.all.AllHighlightsActivity;
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity;
import com.dradedex.plenary.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.playback.PlaybackStore;
import app.reader2.ReaderTheme;
import app.reader2.TextScale;
import entity.Highlight;

/** Reading a saved article offline (and playing its saved audio); highlighting in it and the all-highlights screen. */
@RunWith(RobolectricTestRunner.class)
public class SavedArticleReaderTest {
    private static final String LINK = "http://127.0.0.1/tides";

    @After
    public void letGoOfTheApp() throws Exception {
        AppProcess.reset();
    }

    private static SavedArticleReaderActivity open(Intent intent) throws Exception {
        SavedArticleReaderActivity reader = Robolectric.buildActivity(SavedArticleReaderActivity.class, intent).setup().get();
        TextView content = reader.findViewById(R.id.tvPreview);
        waitFor(() -> content.getText().toString().contains("High tide"));
        return reader;
    }

    @Test
    public void readerShowsTheTextMarksItReadAndKeepsAFavourite() throws Exception {
        saveTagged(LINK, "Tide tables", "<p>High tide is at six.</p>", "Coast");
        SavedArticleReaderActivity reader = open(SavedArticleReaderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LINK, -1));
        assertEquals("Tide tables", ((TextView) reader.findViewById(R.id.tvTitle)).getText().toString());
        waitFor(() -> call(() -> db().feedItemDao().getByLink(LINK).get(0).isRead));

        ((BottomAppBar) reader.findViewById(R.id.bottomAppBar)).getMenu().performIdentifierAction(R.id.action_favorite, 0);
        waitFor(() -> call(() -> db().feedItemDao().getByLink(LINK).get(0).isFavorite));
    }

    /**
     * Play hands the saved audio to the media service, whose notification names the episode, also while another
     * episode is published (the one played last, restored at the start).
     */
    @Test
    public void theSavedAudioPlaysFromItsPlayButtonInTheMediaService() throws Exception {
        java.io.File text = java.io.File.createTempFile("readable", ".html");
        java.nio.file.Files.writeString(text.toPath(), "<p>High tide is at six.</p>");
        java.io.File audio = java.io.File.createTempFile("tides", ".wav");
        java.nio.file.Files.write(audio.toPath(), Episodes.wav(30));
        java.util.Date now = new java.util.Date();
        onDb(() -> db().feedItemDao().insert(new entity.SavedArticle(LINK, "Tide tables", null, null, null, text.getPath(),
                text.getPath(), LINK, false, false, now, now, audio.getPath())));
        java.io.File other = java.io.File.createTempFile("surf", ".wav");
        java.nio.file.Files.write(other.toPath(), Episodes.wav(30));
        PlayableMedia played = new PlayableMedia("http://127.0.0.1/surf", other.getPath(), PlayableMediaType.SAVED,
                "Surf report", "Coast", PlayableMediaSource.AUDIO, null, 5_000L);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(
                "last_played_media", new Moshi.Builder().build().adapter(PlayableMedia.class).toJson(played)).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> PlaybackStore.current() != null && played.link.equals(PlaybackStore.current().media.link));
        SavedArticleReaderActivity reader = open(SavedArticleReaderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LINK, -1));
        com.google.android.exoplayer2.ui.PlayerControlView controls = reader.findViewById(R.id.pcSavedAudioPlayer);
        waitFor(() -> controls.getPlayer() != null);
        controls.findViewById(R.id.exo_play).performClick();
        waitFor(() -> PlaybackStore.current() != null && controls.getPlayer() == PlaybackStore.current().player);
        assertEquals(LINK, PlaybackStore.current().media.link);
        assertEquals(PlayableMediaType.SAVED, PlaybackStore.current().media.type);
        assertTrue(controls.getPlayer().getPlayWhenReady());

        Robolectric.buildService(FeedMediaService.class).create().startCommand(0, 1);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        waitFor(() -> {
            Notification shown = shadowOf(notifications).getNotification(FeedMediaService.defaultId);
            return shown != null && "Tide tables".equals(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        });
    }

    /** In the default themes (dark app, light reader) the article text takes the reader theme's colour and text size. */
    @Test
    public void theArticleTextTakesTheReaderThemeAndTextSize() throws Exception {
        saveTagged(LINK, "Tide tables", "<p>High tide is at six.</p>", "Coast");
        SavedArticleReaderActivity reader = open(SavedArticleReaderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LINK, -1));
        TextView text = reader.findViewById(R.id.tvPreview);
        int primary = ReaderTheme.LIGHT.getPrimaryTextColor(reader);
        assertEquals(primary, ((TextView) reader.findViewById(R.id.tvTitle)).getCurrentTextColor());
        assertEquals(primary, text.getCurrentTextColor());

        reader.sharedPreferences().edit().putString(TextScale.KEY, TextScale.HUGE.name()).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16 * TextScale.HUGE.getScale(),
                reader.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
    }

    @Test
    public void readerWithoutALinkCloses() {
        SavedArticleReaderActivity reader = Robolectric.buildActivity(SavedArticleReaderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SavedArticleReaderActivity.class)).setup().get();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void selectionIsHighlightedAndListedWithAllHighlights() throws Exception {
        saveTagged(LINK, "Tide tables", "<p>High tide is at six.</p>", "Coast");
        SavedArticleReaderActivity reader = open(SavedArticleReaderActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), LINK, -1));
        TextView content = reader.findViewById(R.id.tvPreview);
        ActionMode.Callback highlight = content.getCustomSelectionActionModeCallback();

        ActionMode mode = content.startActionMode(highlight, ActionMode.TYPE_FLOATING);
        highlight.onActionItemClicked(mode, mode.getMenu().findItem(R.id.action_highlight)); // nothing selected
        Selection.setSelection((Spannable) content.getText(), 0, 9);
        mode = content.startActionMode(highlight, ActionMode.TYPE_FLOATING);
        highlight.onActionItemClicked(mode, mode.getMenu().findItem(R.id.action_highlight));
        waitFor(() -> !highlights().isEmpty());
        assertEquals("High tide", highlights().get(0).highlightedText);
        assertEquals(1, highlights().size());

        AllHighlightsActivity all = Robolectric.buildActivity(AllHighlightsActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.rvAllHighlights);
        waitFor(() -> list.getAdapter().getItemCount() >= 2 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> shadowOf(all).peekNextStartedActivity() != null);
        Intent opened = shadowOf(all).getNextStartedActivity();
        assertEquals(SavedArticleReaderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(LINK, opened.getStringExtra("link"));
    }

    private static List<Highlight> highlights() {
        return call(() -> db().feedDao().fetchHighlights(LINK).blockingFirst());
    }

    private static <T> T call(java.util.concurrent.Callable<T> c) {
        try {
            return onDb(c);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
