package com.dradedex.mrga.feature.assistant.medium

import app.ui.sheet.BaseActivity
import com.dradedex.plenary.R

/** The Medium assistant's tabs: a user's stories, a publication's (with a tag), a publication on its own domain. */
enum class MediumOptions(val title: Int) {
    USER(R.string.medium_user),
    PUBLICATION(R.string.medium_publication),
    CUSTOM_DOMAIN(R.string.custom_domain)
}

/** Leaves the assistant once its feed has been added (the result was set by the caller). */
internal fun BaseActivity.finishScreen() = finish()
