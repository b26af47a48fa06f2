package ui

import android.content.SharedPreferences
import app.ui.ThemeResolver

/** The accent colour that the user picked (the "accent_color" setting), -1 when none. */
fun SharedPreferences.getAccentColor(): Int = ThemeResolver.getAccentColor(this)
