package app.util2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

/** The local-news assistant: the sources of the country chosen before, else the list of countries to pick from. */
fun localNewsIntent(context: Context, prefs: SharedPreferences): Intent = ReaderPrefs.createCountryIntent(context, prefs)
