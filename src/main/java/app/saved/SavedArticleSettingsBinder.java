package app.saved;

import com.f2prateek.rx.preferences3.RxSharedPreferences;

import app.itemprefs.SavedItemConsumer;
import app.saved.list.SavedArticlesAdapter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Keeps saved-article lists drawn as the settings say: each change of a saved-article display setting
 * (image shape, text size, row layout, action buttons) goes to the adapters (the second may be null).
 */
public final class SavedArticleSettingsBinder {
    private SavedArticleSettingsBinder() {
    }

    public static void bind(RxSharedPreferences rxPreferences, CompositeDisposable disposables,
                            SavedArticlesAdapter firstAdapter, SavedArticlesAdapter secondAdapter) {
        // The adapters start from the values read when they were made, so only changes are passed on.
        disposables.add(rxPreferences.getString("saved_article_view_image_type", "").asObservable().skip(1)
                .subscribe(new SavedItemConsumer(firstAdapter, secondAdapter, 0)));
        disposables.add(rxPreferences.getString("saved_article_view_font_size", "1").asObservable().skip(1)
                .map(SavedArticleSettingsBinder::fontScale)
                .subscribe(new SavedItemConsumer(firstAdapter, secondAdapter, 1)));
        disposables.add(rxPreferences.getString("saved_article_view_type", "").asObservable().skip(1)
                .subscribe(new SavedItemConsumer(firstAdapter, secondAdapter, 2)));
        disposables.add(rxPreferences.getBoolean("saved_article_show_actions", true).asObservable().skip(1)
                .subscribe(new SavedItemConsumer(firstAdapter, secondAdapter, 3)));
    }

    /** The text scale a font-size setting stands for (1 when it is not a number). */
    static Double fontScale(String value) {
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException e) {
            return 1.0;
        }
    }
}
