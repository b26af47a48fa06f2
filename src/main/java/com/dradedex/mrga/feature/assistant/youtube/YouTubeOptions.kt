package com.dradedex.mrga.feature.assistant.youtube

import app.ui.sheet.BaseActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The YouTube assistant's tabs: a channel's feed by its id, or a user's feed by the user name. */
enum class YouTubeOptions(private val title: String) {
    CHANNEL("Channel"),
    USER("User");

    fun label(): String = title
}

/** The screen's subscriptions, disposed with the screen. */
internal val BaseActivity.compositeDisposable: CompositeDisposable
    get() = disposables

/** Leaves the assistant once its feed has been added (the result was set by the caller). */
internal fun BaseActivity.finishSuccessfully() = finish()
