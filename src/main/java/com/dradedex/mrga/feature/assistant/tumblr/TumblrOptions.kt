package com.dradedex.mrga.feature.assistant.tumblr

import app.ui.sheet.BaseActivity

/** The Tumblr assistant's tabs: a blog on tumblr.com, or a blog on its own domain. */
enum class TumblrOptions(val title: String) {
    BLOG("Blog"),
    CUSTOM_DOMAIN("Custom domain")
}

/** Leaves the assistant once its feed has been added (the result was set by the caller). */
internal fun BaseActivity.returnResult() = finish()
