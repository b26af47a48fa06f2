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
import kotlinx.android.synthetic.main.activity_medium_assist.*
import q9.clicks
import app.binding2.checkedChanges
import app.binding2.textChanges
import app.ui2.NavigationClickListener
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class MediumAssistActivity : MediumAssistBaseActivity() {

    companion object {
        const val DEFAULT_TAB = 0
    }

    fun openCreateFeed(url: String) {
        startActivityForResult(
            Intent(this, CreateFeedActivity::class.java).apply {
                putExtra("url", url)
            },
            108
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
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
            tabLayout.addTab(
                tabLayout.newTab().apply {
                    setText(option.title)
                    tag = option
                },
                tabLayout.tabCount == 0
            )
        }

        // toolbar navigation
        toolbar.setNavigationOnClickListener(NavigationClickListener(this))

        tabLayout.addOnTabSelectedListener(object : TabLayout.d_2 {
            override fun a(tab: TabLayout.Tab) = Unit
            override fun b(tab: TabLayout.Tab) = Unit
            override fun c(tab: TabLayout.Tab) {
                val option = tab.tag as MediumOptions
                val editText: TextInputEditText?
                when (option) {
                    MediumOptions.USER -> {
                        clUsername.isVisible = true
                        clPublication.isVisible = false
                        clCustomDomain.isVisible = false
                        tieUsername.requestFocus()
                        editText = tieUsername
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

        val onError = io.reactivex.rxjava3.internal.functions.Functions.e
        val onComplete = io.reactivex.rxjava3.internal.functions.Functions.c
        val onSubscribe = io.reactivex.rxjava3.internal.functions.Functions.d

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            tieUsername.textChanges()
                .k(250, TimeUnit.MILLISECONDS)
                .s(DispatchFunctions.usernameMapper)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 8), onError, onComplete, onSubscribe
                )
        )

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            fabUsername.clicks()
                .A(400, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 9), onError, onComplete, onSubscribe
                )
        )

        val publications = tiePublication.textChanges()
            .u()

        val includePublicationsTag = tieTagPublication.textChanges()

        val checkPublicationsTag = smTagPublication.checkedChanges()
            .u()

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            Observable.combineLatest(
                publications,
                checkPublicationsTag,
                includePublicationsTag,
                MediumFeedFunction()
            )
                .k(250, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 0), onError, onComplete, onSubscribe
                )
        )

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            checkPublicationsTag
                .k(250, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 1), onError, onComplete, onSubscribe
                )
        )

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            publications
                .k(250, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 2), onError, onComplete, onSubscribe
                )
        )

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            fabPublication.clicks()
                .A(400, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 3), onError, onComplete, onSubscribe
                )
        )

        val customDomain = tieCustomDomain.textChanges()
            .u()

        val includeCustomDomainTag = tieTagCustomDomain.textChanges()

        val checkCustomDomainTag = smTagCustomDomain.checkedChanges()
            .u()

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            Observable.combineLatest(
                customDomain,
                checkCustomDomainTag,
                includeCustomDomainTag,
                CustomDomainFeedFunction()
            )
                .k(250, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 4), onError, onComplete, onSubscribe
                )
        )

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            checkCustomDomainTag
                .k(250, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 5), onError, onComplete, onSubscribe
                )
        )

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            customDomain
                .k(250, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 6), onError, onComplete, onSubscribe
                )
        )

        io.reactivex.rxjava3.kotlin.DisposableKt.plusAssign(
            disposables,
            fabCustomDomain.clicks()
                .A(400, TimeUnit.MILLISECONDS)
                .t(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .x(
                    MediumAssistConsumer(this, 7), onError, onComplete, onSubscribe
                )
        )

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
