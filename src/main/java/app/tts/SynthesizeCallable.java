/*
 * Defers one TextToSpeech.synthesizeToFile call into a Callable, which writes the text to the
 * given file under an utterance id that is the decimal form of utteranceNumber and returns the
 * engine's status code boxed as an Integer.
 */
package app.tts;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.concurrent.Callable;

public final class SynthesizeCallable implements Callable {
    public final TtsEngineManager manager;
    public final String text;
    public final File file;
    public final int utteranceNumber;

    public SynthesizeCallable(TtsEngineManager ttsEngineManager, String str, File file, int i) {
        this.manager = ttsEngineManager;
        this.text = str;
        this.file = file;
        this.utteranceNumber = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        TtsEngineManager ttsEngineManager = this.manager;
        String str = this.text;
        File file = this.file;
        int i = this.utteranceNumber;
        Intrinsics.checkNotNullParameter(ttsEngineManager, "this$0");
        Intrinsics.checkNotNullParameter(str, "$text");
        // UtteranceListener.onDone parses this id back as an index into its item list, so
        // utteranceNumber must match that index.
        return Integer.valueOf(ttsEngineManager.tts.synthesizeToFile(str, null, file, String.valueOf(i)));
    }
}
