@file:JvmName("ReaderThemeResolver")

package reader

import android.content.Context
import app.reader2.ReaderTheme
import app.util2.ReaderPrefs
import com.f2prateek.rx.preferences3.RxSharedPreferences

/** The reader theme in force (the web-access screen's name for app.ui.resolveReaderTheme). */
fun RxSharedPreferences.resolveReaderTheme(context: Context): ReaderTheme = ReaderPrefs.resolveReaderTheme(this, context)
