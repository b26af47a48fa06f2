/*
 * Two shared consumers that discard their input: NOOP (kind 0) expects a Unit, LOGGING (any other
 * kind) expects a Throwable, and neither stores nor logs anything.
 */
package app.tts;

import functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyConsumer implements Consumer {
    public static final EmptyConsumer NOOP = new EmptyConsumer(0);
    public static final EmptyConsumer LOGGING = new EmptyConsumer(1);
    public final int kind;

    public EmptyConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) obj;
                TtsState ttsState = TtsState.INSTANCE;
                return;
            default:
                // A null Throwable fails the Kotlin null check and throws; anything else is
                // dropped.
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                return;
        }
    }
}
