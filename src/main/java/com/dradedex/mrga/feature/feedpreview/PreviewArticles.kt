package com.dradedex.mrga.feature.feedpreview

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * An article of a feed preview, as FeedPreviewViewModel makes it from an item of the fetched feed:
 * the article screen's ArticleView with what a preview knows (nothing of it is stored yet). The item's summary
 * is its description, which ArticlePreviewAdapter shows from its HTML.
 */
fun ArticleView(
    date: String?,
    imageUrl: String?,
    title: String,
    feedName: String?,
    link: String?,
    content: String?,
    readTime: Int?,
    article_id: String,
    isRead: Boolean,
    isStarred: Boolean,
): app.articles.ArticleView = app.articles.ArticleView(
    title, null, content, parsePubDate(date), null, imageUrl, imageUrl, link,
    true, null, null, false, isRead, isStarred, false, 0L, feedName, null, null,
    null, null, link != null, 0, 0, null, 0, readTime ?: 0,
)

/** Subscribes to the single with the two callbacks (rxkotlin's subscribeBy). */
fun <T : Any> subscribePreview(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    single.subscribeBy(onError = onError, onSuccess = onSuccess)

/**
 * Subscribes to the single that collects a preview's articles (a list single whose element type the
 * compiler only knows from below) and hands them over as a list.
 */
@JvmName("subscribePreviewArticles")
fun subscribePreview(
    single: Single<out Collection<*>>,
    onError: (Throwable) -> Unit,
    onSuccess: (List<app.articles.ArticleView>) -> Unit,
): Disposable =
    single.map { articles -> articles.map { it as app.articles.ArticleView } }
        .subscribeBy(onError = onError, onSuccess = onSuccess)

private val FEED_DATE_FORMATS = listOf(
    "EEE, dd MMM yyyy HH:mm:ss zzz", "EEE, dd MMM yyyy HH:mm:ss Z", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
)

/** The date of an RSS (RFC 822) or Atom (ISO 8601) item, or null. */
fun parsePubDate(text: String?): Date? {
    if (text.isNullOrBlank()) return null
    for (pattern in FEED_DATE_FORMATS) {
        try {
            return SimpleDateFormat(pattern, Locale.US).parse(text.trim())
        } catch (e: ParseException) {
            // tries the next form
        }
    }
    return null
}
