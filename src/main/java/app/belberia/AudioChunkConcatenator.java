package app.belberia;

import java.io.File;

import app.tts.TtsEngineManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Triple;

/**
 * Has the engine write one chunk (index, text, file) of an article to its audio file, the chunk's index
 * being its utterance id; chunks go one after the other so the files line up in reading order.
 */
public final class AudioChunkConcatenator implements Function<Triple<Integer, String, File>, CompletableSource> {
    public final TtsEngineManager engine;

    public AudioChunkConcatenator(TtsEngineManager engine) {
        this.engine = engine;
    }

    @Override
    public CompletableSource apply(Triple<Integer, String, File> chunk) {
        return Completable.fromAction(() -> engine.tts.synthesizeToFile(chunk.getSecond(), null, chunk.getThird(),
                String.valueOf(chunk.getFirst())));
    }
}
