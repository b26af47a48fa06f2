package app.ui2

import android.content.SharedPreferences
import com.dradedex.mrga.feature.feed.FeedViewModel

/** The Feed tab's settings, as the categories' observer reads them. */
internal val FeedViewModel.prefs: SharedPreferences
    get() = sharedPreferences
