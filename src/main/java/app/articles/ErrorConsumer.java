/*
 * Shared Consumers whose caseIndex picks what accept does with each value. Indices 0 and 1
 * null-check a Throwable, and 2 expects Unit. Every other index touches TtsEngine and then
 * null-checks a Throwable.
 */
package app.articles;

import io.reactivex.rxjava3.functions.Consumer;
import tts.TtsEngine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer logErrorFirst = new ErrorConsumer(0);
    public static final ErrorConsumer logErrorSecond = new ErrorConsumer(1);
    public static final ErrorConsumer ignoreFirst = new ErrorConsumer(2);
    public static final ErrorConsumer ignoreSecond = new ErrorConsumer(3);
    /** The error handler of the category list's load (CategoriesActivity): the first of the logging ones. */
    public static final ErrorConsumer DEFAULT = logErrorFirst;

    public final int caseIndex;

    public ErrorConsumer(int i) {
        this.caseIndex = i;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // checkNotNullExpressionValue throws a NullPointerException naming it when the
                // value is null; nothing else is done with the error.
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 1:
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 2:
                Unit unit = (Unit) obj;
                // Reading TtsEngine.INSTANCE makes that class initialize if it has not yet. A
                // value that is not Unit fails the cast.
                TtsEngine ttsEngine = TtsEngine.INSTANCE;
                break;
            default:
                Throwable th = (Throwable) obj;
                TtsEngine ttsEngine2 = TtsEngine.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                break;
        }
    }
}
