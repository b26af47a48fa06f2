package com.dradedex.mrga.feature.feed.articles

import androidx.annotation.DrawableRes
import com.dradedex.plenary.R

enum class ArticleAction(val value: String, @DrawableRes val drawable: Int) {
    None("0", R.drawable.ic_feed),
    ReadUnread("1", R.drawable.ic_read),

    FavoriteUnfavorite("2", R.drawable.ic_favorite_border),

    SaveUnsave("3", R.drawable.ic_bookmark_border),

    Delete("4", R.drawable.ic_delete);
    companion object {
        /**
         * Throws NoSuchElementException for a value outside "0".."4". For example, "3" gives
         * SaveUnsave.
         */
        fun fromValue(value: String): ArticleAction = values().first { it.value == value }
    }
    /** The icon shown under a row while it is swiped for this action. */
    val drawableRes: Int
        @DrawableRes get() = drawable
}
