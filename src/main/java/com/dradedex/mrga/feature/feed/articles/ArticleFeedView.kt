package com.dradedex.mrga.feature.feed.articles

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ArticleFeedView(
    val link: String,

    val title: String,

    val description: String?,

    val content: String?,

    val image: String?,

    val coverImage: String?,

    val feedId: Long,

    val author: String?,

    val authorLink: String?,

    val publishDate: Date?,

    val read: Boolean,

    val favorite: Boolean,

    val isSaved: Boolean,

    val feedName: String,

    val domain: String,

    val iconUrl: String?,

    val categories: List<String>? = null,

    val commentsCount: String?,

    val commentsUrl: String?,

    val hasLink: Boolean,

    val lastSyncTime: Int,

    val sortOrder: Int,

    val audioUrl: String?,

    // Current progress position within media
    val playedMediaPosition: Int,

    // Total media duration
    val totalDuration: Int

) {
    val previewImage: String?
        get() = when {
            !coverImage.isNullOrBlank() -> coverImage
            image.isNullOrBlank() -> iconUrl
            else -> image
        }
}
