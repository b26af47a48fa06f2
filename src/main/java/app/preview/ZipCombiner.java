/*
 * RxJava BiFunction for the article preview fragment. Its result is rebuilt through
 * ReaderPrefs.fromPreferences from the fragment's Rx preferences and activity, not from the two
 * values passed in. That result is cast unchecked to R.
 */
package app.preview;

import io.reactivex.rxjava3.functions.BiFunction;
import app.util2.ReaderPrefs;

public final class ZipCombiner<T1, T2, R> implements BiFunction<T1, T2, R> {
    public final ArticlePreviewFragment this$0;

    public ZipCombiner(ArticlePreviewFragment articlePreviewFragment) {
        this.this$0 = articlePreviewFragment;
    }

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final R apply(T1 bool, T2 readerTheme) {
        ((Boolean) bool).booleanValue();
        return (R) ReaderPrefs.fromPreferences(this.this$0.getRxPreferences(), this.this$0.requireActivity());
    }
}
