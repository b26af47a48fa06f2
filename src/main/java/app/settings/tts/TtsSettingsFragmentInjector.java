package app.settings.tts;

/** Injects the text-to-speech settings list. */
public interface TtsSettingsFragmentInjector {
    void injectAboutFragment(TtsSettingsFragment fragment);
}
