package com.dradedex.mrga.feature.assistant.wikipedia

import app.ui.sheet.BaseActivity

/** The Wikipedia assistant's tabs: an article's history, a user's contributions, special pages, the watchlist. */
enum class WikipediaTab(val label: String) {
    ARTICLE("Article"),
    USER("User"),
    SPECIAL("Special"),
    WATCHLIST("Watchlist")
}

/** The screen's code also names the tabs WikipediatOptions. */
typealias WikipediatOptions = WikipediaTab

/** Leaves the assistant once its feed has been added (the result was set by the caller). */
internal fun BaseActivity.reloadFeed() = finish()
