/*
 * Holds one article as the feed shows it, joined with its feed's name, domain and icon and the
 * article's read, favorite and saved flags. Moshi generates its JSON adapter. previewImage chooses
 * the picture to show, and the get methods repeat each property for callers that use getter calls.
 */
package com.dradedex.mrga.feature.feed.articles

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * generateAdapter = true has Moshi's code generator build the adapter at compile time instead of
 * relying on reflection.
 */
@JsonClass(generateAdapter = true)
data class ArticleFeedView(
    @JvmField
    val link: String,

    @JvmField
    val title: String,

    @JvmField
    val description: String?,

    @JvmField
    val content: String?,

    @JvmField
    val image: String?,

    @JvmField
    val coverImage: String?,

    @JvmField
    val feedId: Long,

    @JvmField
    val author: String?,

    @JvmField
    val authorLink: String?,

    @JvmField
    val publishDate: Date?,

    @JvmField
    val read: Boolean,

    @JvmField
    val favorite: Boolean,

    @JvmField
    val isSaved: Boolean,

    @JvmField
    val feedName: String,

    @JvmField
    val domain: String,

    @JvmField
    val iconUrl: String?,

    @JvmField
    val categories: List<String>? = null,

    @JvmField
    val commentsCount: String?,

    @JvmField
    val commentsUrl: String?,

    @JvmField
    val hasLink: Boolean,

    @JvmField
    val lastSyncTime: Int,

    @JvmField
    val sortOrder: Int,

    @JvmField
    val audioUrl: String?,

    // Current progress position within media
    @JvmField
    val playedMediaPosition: Int,

    // Total media duration
    @JvmField
    val totalDuration: Int

) {
    /**
     * Prefers a non-blank cover image, then a non-blank image, else the feed icon; e.g. coverImage
     * "" and image null yields iconUrl, which may itself be null.
     */
    val previewImage: String?
        get() = when {
            !coverImage.isNullOrBlank() -> coverImage
            // Reached only when coverImage is null or blank.
            image.isNullOrBlank() -> iconUrl
            else -> image
        }

    // The properties as getters too, for the Java callers that read them so (the others read the fields).
    fun getLink(): String = link
    fun getTitle(): String = title
    fun getDescription(): String? = description
    fun getContent(): String? = content
    fun getImage(): String? = image
    fun getCoverImage(): String? = coverImage
    fun getFeedId(): Long = feedId
    fun getAuthor(): String? = author
    fun getAuthorLink(): String? = authorLink
    fun getPublishDate(): Date? = publishDate
    fun getRead(): Boolean = read
    fun getFavorite(): Boolean = favorite
    /**
     * Named isSaved rather than getIsSaved, following the Java getter convention for boolean
     * properties that begin with is.
     */
    fun isSaved(): Boolean = isSaved
    fun getFeedName(): String = feedName
    fun getDomain(): String = domain
    fun getIconUrl(): String? = iconUrl
    fun getCategories(): List<String>? = categories
    fun getCommentsCount(): String? = commentsCount
    fun getCommentsUrl(): String? = commentsUrl
    fun getHasLink(): Boolean = hasLink
    fun getLastSyncTime(): Int = lastSyncTime
    fun getSortOrder(): Int = sortOrder
    fun getAudioUrl(): String? = audioUrl
    fun getPlayedMediaPosition(): Int = playedMediaPosition
    fun getTotalDuration(): Int = totalDuration
}
