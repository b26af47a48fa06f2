package app.tts;

import app.logging.Logs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Logs a failed synthesis or merge of the speech chunks; the player then stays with what it has. */
public final class MergeErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final MergeErrorHandler INSTANCE = new MergeErrorHandler();

    public MergeErrorHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable error) {
        Logs.log("tts: synthesis failed: " + error);
        return Unit.INSTANCE;
    }
}
