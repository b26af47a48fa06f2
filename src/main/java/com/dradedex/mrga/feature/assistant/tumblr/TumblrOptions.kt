package com.dradedex.mrga.feature.assistant.tumblr

import app.ui.sheet.BaseActivity
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges

/** The Tumblr assistant's tabs: a blog on tumblr.com, or a blog on its own domain. */
enum class TumblrOptions(val title: String) {
    BLOG("Blog"),
    CUSTOM_DOMAIN("Custom domain")
}

/** Leaves the assistant once its feed has been added (the result was set by the caller). */
internal fun BaseActivity.returnResult() = finish()

/** The text changes of a field, as the screen's code builds them. */
internal fun TextViewTextChangesObservable(view: android.widget.TextView) = view.textChanges()

/** The checked changes of a switch, as the screen's code builds them. */
internal fun CompoundButtonCheckedChangeObservable(view: android.widget.CompoundButton) = view.checkedChanges()

/** The clicks of a view, as the screen's code builds them. */
internal fun ViewClickObservable(view: android.view.View) = view.clicks()

/** The changes as a Flowable that keeps the latest one when its consumer is slow. */
internal fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.toFlow(): io.reactivex.rxjava3.core.Flowable<T> =
    toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
