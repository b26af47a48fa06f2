package app.settings.tts;

import com.dradedex.mrga.feature.profile.settings.tts.TtsSettingsActivity;

/** Injects the text-to-speech settings screen (implemented by the activity component). */
public interface TtsSettingsActivityInjector {
    void injectTtsSettingsActivity(TtsSettingsActivity activity);
}
