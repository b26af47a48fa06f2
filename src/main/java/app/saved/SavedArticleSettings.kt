package app.saved

import app.itemprefs.SavedItemViewPrefs
import com.f2prateek.rx.preferences3.RxSharedPreferences
import util.readSavedArticleSettings as readSettings

/** How saved-article lists draw their rows, from the settings (see [util.readSavedArticleSettings]). */
fun RxSharedPreferences.readSavedArticleSettings(): SavedItemViewPrefs = readSettings()
