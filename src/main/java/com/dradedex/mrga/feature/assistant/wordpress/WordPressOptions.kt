package com.dradedex.mrga.feature.assistant.wordpress

import app.ui.sheet.BaseActivity
import com.dradedex.plenary.R

/** The WordPress assistant's tabs: the site's posts, its comments, an author's posts, a search, a category. */
enum class WordPressOptions(val title: Int) {
    FEED(R.string.wordpress_feed),
    COMMENTS(R.string.wordpress_comments),
    AUTHOR(R.string.wordpress_author),
    SEARCH(R.string.wordpress_search),
    CATEGORY(R.string.wordpress_category)
}

/** Leaves the assistant once its feed has been added (the result was set by the caller). */
internal fun BaseActivity.redirectToHome() = finish()
