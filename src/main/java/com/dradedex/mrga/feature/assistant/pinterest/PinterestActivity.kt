package com.dradedex.mrga.feature.assistant.pinterest

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.TextView
import app.assistant.ConsumerDispatcher
import app.pinterest.AssistUrlConsumer
import app.pinterest.HiltActivityBase
import app.ui2.NavigationClickListener
import com.dradedex.plenary.R
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The Pinterest assistant: a user's pins (`https://www.pinterest.com/<user>/feed.rss`) or one of the user's
 * boards (`https://www.pinterest.com/<user>/<board>.rss`); the fab hands the feed to CreateFeedActivity.
 */
class PinterestActivity : HiltActivityBase() {

    companion object {
        const val DEFAULT_VALUE = 0

        private val NAME = Regex("[A-Za-z0-9_.-]+")

        /** The feed of a user's pins, or of one board when one is named; null for an entry that is no name. */
        fun feedUrl(user: CharSequence, board: CharSequence): String? {
            val u = user.trim().trim('/').toString()
            val b = board.trim().trim('/').toString().replace(' ', '-')
            if (!u.matches(NAME) || (b.isNotEmpty() && !b.matches(NAME))) return null
            return if (b.isEmpty()) "https://www.pinterest.com/$u/feed.rss" else "https://www.pinterest.com/$u/$b.rss"
        }
    }

    @Inject lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pinterest)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener(NavigationClickListener(this))

        val tvUrl = findViewById<TextView>(R.id.tvUrl)
        val fab = findViewById<FloatingActionButton>(R.id.fabPinterest)
        disposables.add(
            Observable.combineLatest(
                findViewById<TextInputEditText>(R.id.tieUsername).textChanges(),
                findViewById<TextInputEditText>(R.id.tieBoard).textChanges(),
                BiFunction<CharSequence, CharSequence, Pair<Boolean, String?>> { user, board ->
                    val url = feedUrl(user, board)
                    Pair(url != null, url)
                }
            )
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AssistUrlConsumer(fab, tvUrl, DEFAULT_VALUE))
        )
        disposables.add(
            fab.clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConsumerDispatcher(this, tvUrl))
        )
        findViewById<TextInputEditText>(R.id.tieUsername).requestFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
