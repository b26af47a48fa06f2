package model

import app.articles.ArticleView
import com.dradedex.mrga.feature.feed.articles.ArticleFeedView

/**
 * An article of a list as the articles' view model handles it: its link is its id. [isSaving] marks an article
 * whose saving has started.
 */
data class ArticleItem(
    val id: String,
    val title: String?,
    val feedTitle: String?,
    val imageUrl: String?,
    val feedImageUrl: String?,
    val mediaUrl: String?,
    val feedColor: Int?,
    val isFavorite: Boolean,
    val isRead: Boolean,
    val isSaved: Boolean,
) {
    var isSaving: Boolean = false

    /** The flags and the media under the names that the merged selection-state function reads them by. */
    @JvmField val read: Boolean = isRead
    @JvmField val favorite: Boolean = isFavorite
    @JvmField val readLater: Boolean = isSaved
    @JvmField val enclosure: String? = mediaUrl

    val link: String get() = id

    /** The icon of the article's feed. */
    fun feedImage(): String? = feedImageUrl

    companion object {
        /** The item of a list row. */
        @JvmStatic
        fun from(view: ArticleView): ArticleItem = ArticleItem(
            view.link, view.title, view.feedName, view.image ?: view.coverImage, view.iconUrl, view.audioUrl, null,
            view.favorite, view.read, view.isSaved,
        )

        /** The item of an article of the database. */
        @JvmStatic
        fun from(view: ArticleFeedView): ArticleItem = ArticleItem(
            view.link, view.title, view.feedName, view.image ?: view.coverImage, view.iconUrl, view.audioUrl, null,
            view.favorite, view.read, view.isSaved,
        )
    }
}
