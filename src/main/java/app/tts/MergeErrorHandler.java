package app.tts;

import app.logging.Logs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Logs a failure of the text-to-speech synthesis of an article's chunks. */
public final class MergeErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final MergeErrorHandler INSTANCE = new MergeErrorHandler();

    public MergeErrorHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable throwable) {
        Logs.log("tts synthesis failed: " + throwable);
        return Unit.INSTANCE;
    }
}
