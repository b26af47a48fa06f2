package com.dradedex.mrga.feature.tts;

import static com.dradedex.mrga.StoredArticles.article;
import static com.dradedex.mrga.StoredArticles.await;
import static com.dradedex.mrga.StoredArticles.feed;
import static com.dradedex.mrga.StoredArticles.insert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.dradedex.mrga.AppProcess;
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity;
import com.dradedex.mrga.feature.profile.settings.tts.TtsSettingsActivity;
import com.dradedex.plenary.R;
import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.disposables.Disposable;

/** An article read aloud by the TTS service (from the preview's "Listen"), and the TTS settings screen (also from the player bar). */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechTest {

    @After
    public void letGoOfTheApp() throws Exception {
        ShadowTextToSpeech.reset();
        AppProcess.reset();
    }

    /** "Listen" in the article preview starts the service, and the preview's player bar opens the TTS settings. */
    @Test
    public void listenInThePreviewLoadsTheArticlesTextForTheEngineAndTheBarOpensTheSettings() {
        long feedId = feed("Local Post");
        insert(article("http://127.0.0.1/a/1", "Harbour reopens", feedId, null, 1));
        List<tts.TtsState.Event> events = new ArrayList<>();
        Disposable watch = tts.TtsState.events.subscribe(events::add);
        ArticlePreviewActivity preview = Robolectric.buildActivity(ArticlePreviewActivity.class,
                ArticlePreviewActivity.createIntent(RuntimeEnvironment.getApplication(), "http://127.0.0.1/a/1")).setup().get();
        BottomAppBar bar = preview.findViewById(R.id.bottomAppBar);
        await(() -> bar.getVisibility() == View.VISIBLE);
        bar.getMenu().performIdentifierAction(R.id.action_listen, 0);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TtsService.class.getName(), start.getComponent().getClassName());

        TtsService service = Robolectric.buildService(TtsService.class, start).create().startCommand(0, 1).get();
        await(() -> events.stream().anyMatch(e -> e instanceof tts.TtsState.Event.Loaded));
        tts.TtsState.Event.Loaded loaded = (tts.TtsState.Event.Loaded) events.stream()
                .filter(e -> e instanceof tts.TtsState.Event.Loaded).findFirst().get();
        assertEquals("Harbour reopens", loaded.getItem().getTitle());
        assertTrue(loaded.getText(), loaded.getText().contains("Harbour reopens body"));
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);
        watch.dispose();

        preview.findViewById(R.id.ttsPlayer).findViewById(R.id.ivSettings).performClick();
        assertEquals(TtsSettingsActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    /** What the system does once the TTS engine is bound: reports its start to the screen's listener. */
    private static void engineStarts(int status) {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(status);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsListTheEnginesLanguagesAndStoreTheChoice() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        TtsSettingsActivity activity = Robolectric.buildActivity(TtsSettingsActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        ListPreference language = ((PreferenceFragmentCompat) fragment).findPreference("tts_language");
        engineStarts(android.speech.tts.TextToSpeech.SUCCESS); // the engine binds: its first start, then the chosen engine
        engineStarts(android.speech.tts.TextToSpeech.SUCCESS);
        await(() -> language.isEnabled());
        language.setValue("en-GB");
        await(() -> "en-GB".equals(androidx.preference.PreferenceManager
                .getDefaultSharedPreferences(activity).getString("tts_language", null)));
    }

    @Test
    public void anEngineThatFailsToStartClosesTheSettings() {
        TtsSettingsActivity activity = Robolectric.buildActivity(TtsSettingsActivity.class).setup().get();
        engineStarts(android.speech.tts.TextToSpeech.ERROR);
        assertTrue(activity.isFinishing());
    }
}
