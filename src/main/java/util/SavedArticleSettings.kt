package util

import app.itemprefs.SavedItemViewPrefs
import com.f2prateek.rx.preferences3.RxSharedPreferences

/**
 * How saved-article lists draw their rows, from the settings: the row layout, whether the action buttons
 * show, the image shape and the text scale.
 */
fun RxSharedPreferences.readSavedArticleSettings(): SavedItemViewPrefs = SavedItemViewPrefs(
    getString("saved_article_view_type", "").get(),
    getBoolean("saved_article_show_actions", true).get(),
    getString("saved_article_view_image_type", "").get(),
    getString("saved_article_view_font_size", "1").get().toDoubleOrNull() ?: 1.0,
)
