/*
 * Builds a YouTube video-feed URL from either a channel id or a username, with one tab per
 * YouTubeOptions value. Switching tabs swaps which input container is shown. onCreate adds the
 * tabs and the listener, then calls bindUrlInput once per field. Each field pairs its own
 * validator and URL template with a preview text view and a fab. A result for request code 108
 * with RESULT_OK closes the activity as successful.
 */
package com.dradedex.mrga.feature.assistant.youtube

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import app.base.BaseActivity
import app.dispatch.ActionDispatcher
import app.assistant.ConsumerDispatcher
import app.pinterest.AssistUrlConsumer
import app.ui2.NavigationClickListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.dradedex.plenary.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

class YoutubeAssistActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_youtube_assist)

    // Each tab carries its option as its tag so the listener can branch on it. The second addTab
    // argument is true only while tabCount is still DEFAULT_TAB (0), so only the first tab added
    // starts selected.
    for (opt in YouTubeOptions.values()) {
      findViewById<TabLayout>(R.id.tabLayout).addTab(
        findViewById<TabLayout>(R.id.tabLayout).newTab()
          .also { tab ->
            tab.text = opt.label()
            tab.tag = opt
          },
        findViewById<TabLayout>(R.id.tabLayout).tabCount == DEFAULT_TAB
      )
    }

    findViewById<MaterialToolbar>(R.id.toolbar)
      .apply { setNavigationOnClickListener(NavigationClickListener(this@YoutubeAssistActivity)) }

    // Selecting a tab shows that option's container and hides the other, then moves focus and the
    // keyboard to the visible field. Reselecting or leaving a tab does nothing.
    findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : OnTabSelectedListener {
      override fun onTabReselected(tab: Tab) { }
      override fun onTabUnselected(tab: Tab) { }

      override fun onTabSelected(tab: Tab) {
        // The cast holds because every tab was given a YouTubeOptions tag when it was created.
        when (tab.tag as YouTubeOptions) {
          YouTubeOptions.CHANNEL -> {
            findViewById<FrameLayout>(R.id.clChannelId).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.clUsername).visibility = View.GONE
            findViewById<TextInputEditText>(R.id.tieChannelId).requestFocus()
            findViewById<TextInputEditText>(R.id.tieChannelId).showKeyboard()
          }
          YouTubeOptions.USER -> {
            findViewById<FrameLayout>(R.id.clChannelId).visibility = View.GONE
            findViewById<FrameLayout>(R.id.clUsername).visibility = View.VISIBLE
            findViewById<TextInputEditText>(R.id.tieUsername).requestFocus()
            findViewById<TextInputEditText>(R.id.tieUsername).showKeyboard()
          }
        }
      }
    })

    // The template's single %s slot is the place for the typed value.
    bindUrlInput(
      findViewById(R.id.tieChannelId),
      "https://www.youtube.com/feeds/videos.xml?channel_id=%s",
      findViewById(R.id.tvChannelIdUrl),
      findViewById(R.id.fabChannel),
      ChannelIdValidator
    )

    bindUrlInput(
      findViewById(R.id.tieUsername),
      "https://www.youtube.com/feeds/videos.xml?user=%s",
      findViewById(R.id.tvUsernameUrl),
      findViewById(R.id.fabUser),
      UsernameValidator
    )

    // The listener was attached after the tabs were added, so it never saw the initial selection;
    // the channel-id field is focused here directly instead.
    findViewById<TextInputEditText>(R.id.tieChannelId).requestFocus()
    findViewById<TextInputEditText>(R.id.tieChannelId).showKeyboard()
  }

  /**
   * With a null receiver this toggles the keyboard without a target view. Any exception is caught
   * and dropped, so a keyboard failure never escapes onCreate or the tab listener.
   */
  private fun TextInputEditText?.showKeyboard() {
    try {
      val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
      if (this == null) {
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
      } else {
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
      }
    } catch (e: Exception) {
    }
  }

  /**
   * Both subscriptions are added to compositeDisposable, and the same text view is passed to the
   * preview consumer and to the click handler.
   */
  fun bindUrlInput(
    et: TextInputEditText,
    formatString: String,
    tvAssistUrl: TextView,
    fab: FloatingActionButton,
    validator: (CharSequence) -> Boolean
  ) {
    // Each keystroke restarts the 250 ms debounce, so a 24-character id typed quickly is mapped
    // once rather than 24 times. The result is delivered to AssistUrlConsumer on the main thread.
    compositeDisposable +=
      et
        .textChanges()
        .debounce(250, TimeUnit.MILLISECONDS)
        .map(ActionDispatcher(validator, formatString) as io.reactivex.rxjava3.functions.Function<CharSequence, Any>)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          AssistUrlConsumer(fab, tvAssistUrl, 3)
        )

    // throttleFirst passes the first tap and drops further taps for the next 400 ms, so a double
    // tap dispatches once.
    compositeDisposable +=
      fab.clicks()
        .throttleFirst(400, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          ConsumerDispatcher(this, tvAssistUrl)
        )
  }

  /**
   * Only request code 108 with RESULT_OK is consumed here. It returns before super is called;
   * every other result goes to the superclass.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == 108 && resultCode == RESULT_OK) {
      setResult(Activity.RESULT_OK)
      finishSuccessfully()
      return
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  companion object {
    const val DEFAULT_TAB = 0
  }
}
