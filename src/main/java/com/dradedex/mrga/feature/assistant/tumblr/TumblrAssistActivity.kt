/*
 * Builds a screen with two input panels, one for a publication and one for a custom domain, and
 * switches between them through tabs made from the TumblrOptions values. Each panel has a main
 * text field, a tag switch, a tag text field and a floating button. Their events become Rx streams
 * that are debounced or throttled and sent to ActivityCallback instances, each with its own
 * integer code. The codes are 4 to 7 for the publication panel and 0 to 3 for the custom domain
 * panel. A result with request code 108 and RESULT_OK is passed back to the caller; any other
 * result goes to the base class.
 */
package com.dradedex.mrga.feature.assistant.tumblr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.dradedex.plenary.R
import app.ui.finishIfInvalidKeyStore
import app.tumblr.TumblrAssistHandler as ActivityCallback
import app.tumblr.BaseActivity
import app.tumblr.TumblrFeedUrlBuilder as TextCombiner
import app.tumblr.CustomDomainFeedBuilder as TextCombiner2
import app.ui2.NavigationClickListener
import q9.ViewClicksObservable
import app.binding2.CheckedChangeObservable
import app.binding2.TextChangeObservable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.core.Flowable
import xe.SchedulerProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class TumblrAssistActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tumblr_assist)

        // Adds one tab per TumblrOptions value, in enum order, and stores the option in the tab's
        // tag so the selection listener can map the tab back to it.
        for (option in TumblrOptions.values()) {
            findViewById<TabLayout>(R.id.tabLayout).apply {
                val tab = findViewById<TabLayout>(R.id.tabLayout).newTab()
                    .apply {
                        text = option.title
                        tag = option
                    }
                // Only the first tab added is selected, because tabCount is still 0 then. This
                // happens before the listener below is attached, so the initial selection runs no
                // branch of onTabSelected.
                addTab(tab, tabCount == 0)
            }
        }

        findViewById<MaterialToolbar>(R.id.toolbar)
            .setNavigationOnClickListener(NavigationClickListener(this))
        findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    // do nothing
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // do nothing
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Each tab created above got its option as its tag, so the cast matches every
                    // tab in this layout.
                    when (tab.tag as TumblrOptions) {
                        TumblrOptions.BLOG -> {
                            // Shows one panel and hides the other with GONE so the hidden one
                            // takes no space. It then moves focus and the keyboard to the visible
                            // panel's main field.
                            findViewById<FrameLayout>(R.id.clPublication)
                                .visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.clCustomDomain)
                                .visibility = View.GONE
                            findViewById<TextInputEditText>(R.id.tiePublication)
                                .requestFocus()
                            findViewById<TextInputEditText>(R.id.tiePublication)
                                .showInputKeyboard()
                        }
                        TumblrOptions.CUSTOM_DOMAIN -> {
                            findViewById<FrameLayout>(R.id.clPublication)
                                .visibility = View.GONE
                            findViewById<FrameLayout>(R.id.clCustomDomain)
                                .visibility = View.VISIBLE
                            findViewById<TextInputEditText>(R.id.tieCustomDomain)
                                .requestFocus()
                            findViewById<TextInputEditText>(R.id.tieCustomDomain)
                                .showInputKeyboard()
                        }
                    }
                }
            })

        // Blog
        val publicationChanges = TextChangeObservable(findViewById<TextInputEditText>(R.id.tiePublication))
            .toFlow()
        // Kept as the raw observable; it is turned into a Flowable only when passed to
        // combineLatest, since nothing else uses it.
        val tagPublicationChanges = TextChangeObservable(findViewById<TextInputEditText>(R.id.tieTagPublication))
        val tagPublicationChecks = CheckedChangeObservable(findViewById<SwitchMaterial>(R.id.smTagPublication))
            .toFlow()
            .replay(1).refCount() // one listener on the switch, shared by the URL builder and the tag field

        // Emits nothing until all three sources have produced a value, then emits a combined value
        // on each change from any of them. The debounce passes only a value followed by 250 ms of
        // quiet: keys typed 100 ms apart as "a", "b", "c" give one emission about 250 ms after
        // "c". Results are handled on the main thread.
        disposables += Flowable.combineLatest(
            publicationChanges,
            tagPublicationChecks,
            tagPublicationChanges.toFlow(),
            TextCombiner()
        )
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityCallback(this, 4))

        // Subscribes to the same shared switch stream. Because of replay(1), this subscriber also
        // gets the switch's latest state, even though the combined stream subscribed first.
        disposables += tagPublicationChecks
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityCallback(this, 5))

        // Publication text alone, with the same 250 ms debounce and main-thread delivery, sent
        // under code 6.
        disposables += publicationChanges
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityCallback(this, 6))

        // throttleFirst lets a click through and then drops clicks for 400 ms: clicks at 0, 150
        // and 450 ms deliver the ones at 0 and 450. There is no observeOn here, unlike the text
        // streams.
        disposables += ViewClicksObservable(findViewById<FloatingActionButton>(R.id.fabPublication))
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .subscribe(ActivityCallback(this, 7))

        // Custom Domain
        val customDomainChanges = TextChangeObservable(findViewById<TextInputEditText>(R.id.tieCustomDomain))
            .toFlow()
        val tagCustomDomainChanges = TextChangeObservable(findViewById<TextInputEditText>(R.id.tieTagCustomDomain))
        val tagCustomDomainChecks = CheckedChangeObservable(findViewById<SwitchMaterial>(R.id.smTagCustomDomain))
            .toFlow()
            .replay(1).refCount() // one listener on the switch, shared by the URL builder and the tag field

        // Mirrors the publication wiring for the custom domain fields, using TextCombiner2 and
        // codes 0 to 3 in the same roles as 4 to 7.
        disposables += Flowable.combineLatest(
            customDomainChanges,
            tagCustomDomainChecks,
            tagCustomDomainChanges.toFlow(),
            TextCombiner2()
        )
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityCallback(this, 0))

        disposables += tagCustomDomainChecks
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityCallback(this, 1))

        disposables += customDomainChanges
            .debounce(250, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActivityCallback(this, 2))

        disposables += ViewClicksObservable(findViewById<FloatingActionButton>(R.id.fabCustomDomain))
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io())
            .subscribe(ActivityCallback(this, 3))

        // The first tab was selected before the listener existed, so the focus and keyboard for
        // the publication field are set here directly.
        findViewById<TextInputEditText>(R.id.tiePublication)
            .requestFocus()
        findViewById<TextInputEditText>(R.id.tiePublication)
            .showInputKeyboard()
    }

    // Shows the soft keyboard for this view, or toggles it when the view is missing
    private fun View?.showInputKeyboard() {
        // Any exception while getting the service or showing input is swallowed, so the screen
        // stays as it is without a keyboard.
        try {
            val manager = this@TumblrAssistActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no view to attach to, the keyboard can only be toggled, which may hide it if it
            // is already shown.
            if (this == null) {
                manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            } else {
                manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, before the request code is checked.
        finishIfInvalidKeyStore(this)

        // Only request 108 with RESULT_OK marks this activity's own result as OK and hands control
        // to returnResult.
        if (requestCode == 108 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            returnResult()
        } else {
            // Any other code, or any result other than OK for 108, goes to the base class's
            // handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
