@file:JvmName("ReaderThemes")

package app.ui

import android.content.Context
import app.reader2.ReaderTheme
import app.util2.ReaderPrefs
import com.f2prateek.rx.preferences3.RxSharedPreferences

/** The reader theme in force: the system's dark or light when the app follows it, else the chosen one. */
fun RxSharedPreferences.resolveReaderTheme(context: Context): ReaderTheme = ReaderPrefs.resolveReaderTheme(this, context)
