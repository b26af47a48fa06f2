/*
 * Combines two stream values into a reader theme but uses them only through casts. The result
 * comes solely from the activity's theme settings, so each new pair just recomputes it.
 */
package app.reader;

import com.dradedex.mrga.feature.reader.ReaderActivity;

import app.reader2.ReaderTheme;
import app.util2.ReaderPrefs;

public final class ReaderCombiner<T1, T2, R> implements io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    public final ReaderActivity activity;

    public ReaderCombiner(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final R apply(T1 t1, T2 t2) {
        ReaderTheme appTheme = (ReaderTheme) t2;
        ((Boolean) t1).booleanValue();
        return (R) ReaderPrefs.resolveReaderTheme(this.activity.getThemeSettings(), this.activity);
    }
}
