/*
 * Collects input on one of three tabs (a username, a publication, or a custom domain) and hands
 * the resulting URL to CreateFeedActivity through openCreateFeed. onCreate builds one tab per
 * MediumOptions value and shows only the matching input group as tabs change. It then wires each
 * text field, tag switch and button into an RxJava stream that is debounced or throttled, moved to
 * the main thread and delivered to a MediumAssistConsumer tagged with its own integer. The
 * publication and custom-domain groups also merge their text, switch and tag text through
 * combineLatest into a feed function. onActivityResult closes this screen with RESULT_OK once the
 * create screen reports success.
 */
package com.dradedex.mrga.feature.assistant.medium

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import feed.medium.assist.CustomDomainFeedFunction
import feed.medium.assist.MediumAssistBaseActivity
import feed.medium.assist.MediumAssistConsumer
import feed.medium.assist.MediumFeedFunction
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.dradedex.mrga.feature.newfeed.create.CreateFeedActivity
import com.dradedex.plenary.R
import dispatch.DispatchFunctions
import com.google.android.material.appbar.MaterialToolbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui2.NavigationClickListener
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class MediumAssistActivity : MediumAssistBaseActivity() {
    /**
     * Each view property is a getter, so every read runs a fresh findViewById. These properties
     * only work after setContentView in onCreate.
     */
    private val toolbar get() = findViewById<MaterialToolbar>(R.id.toolbar)
    private val tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)
    private val clUsername get() = findViewById<android.view.View>(R.id.clUsername)
    private val clPublication get() = findViewById<android.view.View>(R.id.clPublication)
    private val clCustomDomain get() = findViewById<android.view.View>(R.id.clCustomDomain)
    private val tieUsername get() = findViewById<TextInputEditText>(R.id.tieUsername)
    private val tiePublication get() = findViewById<TextInputEditText>(R.id.tiePublication)
    private val tieCustomDomain get() = findViewById<TextInputEditText>(R.id.tieCustomDomain)
    private val tieTagPublication get() = findViewById<TextInputEditText>(R.id.tieTagPublication)
    private val tieTagCustomDomain get() = findViewById<TextInputEditText>(R.id.tieTagCustomDomain)
    private val fabUsername get() = findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.fabUsername)
    private val fabPublication get() = findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.fabPublication)
    private val fabCustomDomain get() = findViewById<com.google.android.material.floatingactionbutton.FloatingActionButton>(R.id.fabCustomDomain)
    private val smTagPublication get() = findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.smTagPublication)
    private val smTagCustomDomain get() = findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.smTagCustomDomain)

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Starts CreateFeedActivity for a result, passing the given URL as the "url" extra. Request
     * code 108 must match the check in onActivityResult, or the success path there never runs.
     */
    fun openCreateFeed(url: String) {
        startActivityForResult(
            Intent(this, CreateFeedActivity::class.java).apply {
                putExtra("url", url)
            },
            108
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the screen opened by openCreateFeed closes this one,
        // passing RESULT_OK on to whoever started it. Any other result goes to the superclass and
        // leaves this screen open.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finishScreen()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medium_assist)

        // tabs
        for (option in MediumOptions.values()) {
            // The second argument selects only the first tab added, since tabCount is 0 just once.
            // The selection listener is registered afterwards, so this first selection never
            // reaches onTabSelected. Startup visibility therefore comes from the layout, and
            // startup focus comes from the end of onCreate.
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    setText(option.title)
                    // The option is stored as the tab's tag so the listener can recover it with a
                    // cast. The cast would throw for any tab added without one.
                    tag = option
                },
                tabLayout.tabCount == 0
            )
        }

        // toolbar navigation
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Shows exactly one of the three input groups, focuses its text field and asks for the
            // soft keyboard on it. The three branches differ only in which views they use.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val option = tab.tag as MediumOptions
                val editText: TextInputEditText?
                when (option) {
                    MediumOptions.USER -> {
                        clUsername.isVisible = true
                        clPublication.isVisible = false
                        clCustomDomain.isVisible = false
                        tieUsername.requestFocus()
                        editText = tieUsername
                        // Any exception from the keyboard request is swallowed, so the visibility
                        // and focus changes above still stand.
                        try {
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // Without a field to focus, the keyboard is toggled instead
                            if (editText == null) {
                                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                            } else {
                                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    MediumOptions.PUBLICATION -> {
                        clUsername.isVisible = false
                        clPublication.isVisible = true
                        clCustomDomain.isVisible = false
                        tiePublication.requestFocus()
                        editText = tiePublication
                        try {
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            if (editText == null) {
                                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                            } else {
                                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    MediumOptions.CUSTOM_DOMAIN -> {
                        clUsername.isVisible = false
                        clPublication.isVisible = false
                        clCustomDomain.isVisible = true
                        tieCustomDomain.requestFocus()
                        editText = tieCustomDomain
                        try {
                            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            if (editText == null) {
                                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                            } else {
                                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                            }
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
        })

        // These are RxJava's stock callbacks: a stream error is sent to the global RxJavaPlugins
        // handler, and completion does nothing.
        val onError = io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING
        val onComplete = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
        // Passing the container as the fourth subscribe argument makes each observer add itself to
        // disposables and remove itself when it terminates.
        val onSubscribe = disposables

        // Text reaches usernameMapper only after 250 ms without a change. For example, typing
        // three letters quickly yields a single emission holding all three. debounce emits on a
        // background scheduler, so the observeOn is what lets the consumer touch views.
        sf.a_2.g(
            disposables,
            tieUsername.textChanges()
                .debounce(250, TimeUnit.MILLISECONDS)
                .map(DispatchFunctions.usernameMapper)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 8), onError, onComplete, onSubscribe
                )
        )

        // throttleFirst passes the first click and drops any further clicks for the next 400 ms,
        // so a double tap reaches the consumer once.
        sf.a_2.g(
            disposables,
            fabUsername.clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 9), onError, onComplete, onSubscribe
                )
        )

        // This stream is not shared, so each of the two subscriptions below attaches its own text
        // watcher to the field.
        val publications = tiePublication.textChanges()

        val includePublicationsTag = tieTagPublication.textChanges()

        val checkPublicationsTag = smTagPublication.checkedChanges()
            .replay(1).refCount() // one listener on the switch, shared by the URL builder and the tag field

        // combineLatest waits until all three sources have emitted. textChanges and checkedChanges
        // emit their current value on subscribe, so the function runs right away. After that it
        // runs again whenever any input changes, always using the latest values of the other two.
        sf.a_2.g(
            disposables,
            Observable.combineLatest(
                publications,
                checkPublicationsTag,
                includePublicationsTag,
                MediumFeedFunction()
            )
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 0), onError, onComplete, onSubscribe
                )
        )

        // This is a second subscriber to the shared switch stream. replay(1) hands it the latest
        // checked state at once instead of waiting for the next toggle.
        sf.a_2.g(
            disposables,
            checkPublicationsTag
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 1), onError, onComplete, onSubscribe
                )
        )

        // Delivers the raw publication text on its own, apart from the combined result above, with
        // a separate debounce timer.
        sf.a_2.g(
            disposables,
            publications
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 2), onError, onComplete, onSubscribe
                )
        )

        sf.a_2.g(
            disposables,
            fabPublication.clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 3), onError, onComplete, onSubscribe
                )
        )

        // The custom-domain group repeats the publication wiring with its own views, its own feed
        // function and consumer integers 4 to 7.
        val customDomain = tieCustomDomain.textChanges()

        val includeCustomDomainTag = tieTagCustomDomain.textChanges()

        val checkCustomDomainTag = smTagCustomDomain.checkedChanges()
            .replay(1).refCount() // one listener on the switch, shared by the URL builder and the tag field

        sf.a_2.g(
            disposables,
            Observable.combineLatest(
                customDomain,
                checkCustomDomainTag,
                includeCustomDomainTag,
                CustomDomainFeedFunction()
            )
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 4), onError, onComplete, onSubscribe
                )
        )

        sf.a_2.g(
            disposables,
            checkCustomDomainTag
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 5), onError, onComplete, onSubscribe
                )
        )

        sf.a_2.g(
            disposables,
            customDomain
                .debounce(250, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 6), onError, onComplete, onSubscribe
                )
        )

        sf.a_2.g(
            disposables,
            fabCustomDomain.clicks()
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    MediumAssistConsumer(this, 7), onError, onComplete, onSubscribe
                )
        )

        // Startup focus and the keyboard request always target the username field, whichever tab
        // was selected first.
        tieUsername.requestFocus()

        val editText: TextInputEditText? = tieUsername
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (editText == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            } else {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (ex: Exception) {
        }

    }

}
