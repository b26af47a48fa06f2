/*
 * Relays the end of MediaPlayer playback to the held TtsService, which switches to its paused
 * notification.
 */
package app.tts;

import android.media.MediaPlayer;

import com.dradedex.mrga.feature.tts.TtsService;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final TtsService service;

    public CompletionListener(TtsService ttsService) {
        this.service = ttsService;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        TtsService ttsService = this.service;
        int i = TtsService.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(ttsService, "this$0");
        // Completion and pause end in the same notification call.
        ttsService.showPausedNotification();
    }
}
