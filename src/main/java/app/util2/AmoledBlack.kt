@file:JvmName("AmoledBlack")

package app.util2

import android.content.SharedPreferences
import app.ui.ThemeResolver

/** Whether the user chose pure black for the dark theme (AMOLED screens). */
fun SharedPreferences.isAmoledBlack(): Boolean = ThemeResolver.isAmoledBlack(this)
