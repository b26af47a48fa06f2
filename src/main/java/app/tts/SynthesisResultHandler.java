package app.tts;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Queues each chunk's audio file for playback once the engine has written it (utterance id, file). */
public final class SynthesisResultHandler extends Lambda<Unit> implements Function1<Pair<String, File>, Unit> {
    public final TtsEngineManager engine;

    public SynthesisResultHandler(TtsEngineManager engine) {
        super(1);
        this.engine = engine;
    }

    @Override
    public Unit invoke(Pair<String, File> result) {
        engine.fileQueue.enqueue(result.getSecond());
        return Unit.INSTANCE;
    }
}
