package dao

import android.content.SharedPreferences

/** The app's settings as the search view model receives them. */
typealias Prefs = SharedPreferences
