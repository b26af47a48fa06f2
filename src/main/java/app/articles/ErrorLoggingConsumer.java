/*
 * Ten shared Consumer constants whose caseIndex picks how accept treats each value. Indices 0 and
 * 2 to 8 null-check a Throwable, and index 1 only casts it. The default branch, which logErrorJ
 * reaches, expects a TextView and sets its text again. No branch stores or forwards the value it
 * receives.
 */
package app.articles;

import io.reactivex.rxjava3.functions.Consumer;
import android.widget.TextView;
import tts.TtsEngine;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorLoggingConsumer implements Consumer {
    public static final ErrorLoggingConsumer logErrorA = new ErrorLoggingConsumer(0);
    public static final ErrorLoggingConsumer logErrorB = new ErrorLoggingConsumer(1);
    public static final ErrorLoggingConsumer logErrorC = new ErrorLoggingConsumer(2);
    public static final ErrorLoggingConsumer logErrorD = new ErrorLoggingConsumer(3);
    public static final ErrorLoggingConsumer logErrorE = new ErrorLoggingConsumer(4);
    public static final ErrorLoggingConsumer logErrorF = new ErrorLoggingConsumer(5);
    public static final ErrorLoggingConsumer logErrorG = new ErrorLoggingConsumer(6);
    public static final ErrorLoggingConsumer logErrorH = new ErrorLoggingConsumer(7);
    public static final ErrorLoggingConsumer logErrorI = new ErrorLoggingConsumer(8);
    public static final ErrorLoggingConsumer logErrorJ = new ErrorLoggingConsumer(9);

    /**
     * Fixed at construction. The constants use 0 to 9, and any index outside 0 to 8 lands in the
     * TextView branch.
     */
    public final int caseIndex;

    public ErrorLoggingConsumer(int i) {
        this.caseIndex = i;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 1:
                // Only a cast: a null passes without error, while a value that is not a Throwable
                // throws ClassCastException.
                Throwable th = (Throwable) obj;
                break;
            case 2:
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 3:
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 4:
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 5:
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 6:
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 7:
                Intrinsics.checkNotNullExpressionValue((Throwable) obj, "it");
                break;
            case 8:
                Throwable th2 = (Throwable) obj;
                // Reading TtsEngine.INSTANCE makes that class initialize if it has not already,
                // before the null check runs.
                TtsEngine ttsEngine = TtsEngine.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(th2, "it");
                break;
            // A Throwable passed here fails the TextView cast, so an instance reaching this branch
            // suits only streams of TextViews.
            default:
                // Re-applies the current text to the view.
                ((TextView) obj).setText(((TextView) obj).getText());
                break;
        }
    }
}
