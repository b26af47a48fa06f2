/*
 * Injection entry that InjectedService.onCreate casts its generated component to and calls once
 * with itself.
 */
package app.tts;

import com.dradedex.mrga.feature.tts.TtsService;

public interface TtsServiceInjector {
    void inject(TtsService ttsService);
}
