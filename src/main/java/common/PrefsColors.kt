package common

import android.content.SharedPreferences
import app.ui.ThemeResolver

/** The accent colour the user chose in the settings (the same value ThemeResolver themes the app with). */
fun SharedPreferences.accentColor(): Int = ThemeResolver.getAccentColor(this)
