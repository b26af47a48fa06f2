package app.util2

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.dradedex.mrga.feature.assistant.localnews.countrylist.CountriesActivity

/** The local-news assistant: the list of countries to pick the news sources of. */
fun localNewsIntent(context: Context, prefs: SharedPreferences): Intent = Intent(context, CountriesActivity::class.java)
