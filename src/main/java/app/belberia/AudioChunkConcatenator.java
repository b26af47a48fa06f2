package app.belberia;

import java.io.File;

import app.tts.SynthesizeCallable;
import app.tts.TtsEngineManager;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Triple;

/**
 * One step of the text-to-speech synthesis: has the engine write one chunk of the text (index, text, file)
 * into its audio file. The chunks are synthesized one after the other; the engine reports each finished file
 * to the utterance listener, which hands them on to be merged.
 */
public final class AudioChunkConcatenator implements Function<Triple<Integer, String, File>, Completable> {
    public final TtsEngineManager manager;

    public AudioChunkConcatenator(TtsEngineManager manager) {
        this.manager = manager;
    }

    @Override
    public Completable apply(Triple<Integer, String, File> chunk) {
        return Completable.fromCallable(new SynthesizeCallable(manager, chunk.getSecond(), chunk.getThird(), chunk.getFirst()));
    }
}
