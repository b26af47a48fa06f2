/*
 * Handles the end of one article download and is invoked with the failure, or with null on
 * success. It reads the parsed page, page info and URL from shared refs when invoked, so values
 * set after construction are seen. On success it builds a SavedArticle, stores it with its tag
 * mappings, marks the article saved, adds it to results, reports progress 100, then posts a
 * grouped notification that opens the reader or a web view. A cancellation, or a missing page with
 * any error, reports progress -1; any other error posts nothing. Every path ends by removing the
 * job from downloader.downloadJobs.
 */
package app.addurl

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.ui.HtmlChecks
import app.ui.ThemeResolver
import app.ui.pendingIntentFlags
import app.ui.pendingIntentImmutableFlags
import com.dradedex.mrga.feature.main.MainActivity
import com.dradedex.mrga.feature.main.MainTab
import com.dradedex.mrga.feature.savedarticles.SavedArticleWebViewActivity
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity
import com.dradedex.mrga.feature.util.ChannelType.ArticlesDownload
import com.dradedex.plenary.R
import entity.ArticleTagMappingEntity
import entity.SavedArticle
import kotlin.jvm.internal.Ref
import okio.ByteString.Companion.encodeUtf8
import org.jsoup.nodes.Document
import app.article.ArticleInfo
import java.io.File
import java.net.URL
import java.util.Date
import java.util.concurrent.CancellationException

/** Completion handler of an article download: stores the [SavedArticle] and shows its notifications. */
class SavedArticleDownloader(
    val document: Ref.ObjectRef<Document?>,
    val downloader: Downloader,
    val downloadId: String,
    val input: DownloadInput,
    val feedInfoRef: Ref.ObjectRef<ArticleInfo?>,
    val feedName: String,
    val feedLabel: String,
    val articleUrl: Ref.ObjectRef<String?>,
    val results: MutableSet<SavedArticle>,
) : Function1<Throwable?, Unit> {

    /**
     * A null error means success. The page in document decides the path: without it, only a
     * failure notification is queued.
     */
    override fun invoke(error: Throwable?) {
        val jsoupDocument = document.element
        if (jsoupDocument != null) {
            val article = if (error == null) {
                val feedInfo = input.feedInfo
                val feedTitle = feedInfoRef.element
                // The channel name is kept only when page info was found. A null here later sends
                // the notification to the web view unless the content check passes.
                val feedChannelName = feedName.takeIf { feedTitle != null }
                val currentUrl = articleUrl.element
                // Tag mappings are written only for tag info of type 1. Any other type, or none,
                // saves the article untagged.
                val tagInfo = input.tagInfo?.takeIf { it.type == 1 }
                // The image and audio files are named by the 32-character lowercase MD5 hex of
                // their URLs, so the same URL always maps to the same file name.
                val articleId = currentUrl?.let { it.encodeUtf8().md5().hex() }
                // imagesDir is joined with no separator added, so it must already end with one.
                val imagePath = articleId?.let { "${downloader.imagesDir}$it.jpg" }
                val audioFileId = feedInfo?.audioUrl?.let { it.encodeUtf8().md5().hex() }
                // Worked example: an audio URL ending in "ep1.mp3?x=1" gives the last path name
                // "ep1.mp3?x=1". Its extension is "mp3?x=1", which is cut to "mp3". A URL with no
                // dot in its last segment gives an empty extension, and the path ends in a bare
                // dot.
                val audioPath = audioFileId?.let {
                    // This runs only inside the let on feedInfo?.audioUrl, so feedInfo and
                    // audioUrl are non-null here.
                    val extension = File(feedInfo!!.audioUrl!!).extension
                    "${downloader.audioDir}$it.${extension.substringBefore("?")}"
                }
                // The same instant is passed for both date fields, so a fresh article starts with
                // equal values in them.
                val now = Date()
                // The title falls back from the input's feed info, to the page info, to the HTML
                // title. The description and author follow the first two steps only.
                val savedArticle = SavedArticle(
                    downloadId,
                    feedInfo?.title ?: feedTitle?.title ?: jsoupDocument.title(),
                    feedInfo?.description ?: feedTitle?.description,
                    imagePath,
                    feedInfo?.author ?: feedTitle?.author,
                    feedChannelName,
                    feedLabel,
                    jsoupDocument.location(),
                    false,
                    false,
                    now,
                    now,
                    audioPath,
                    0,
                    feedInfo?.totalDuration ?: 0,
                )
                // The article row is inserted before its tag mappings and the saved mark, which
                // all refer to downloadId.
                downloader.savedArticleDao.insert(savedArticle)
                if (tagInfo != null) {
                    // One mapping row per tag id, each keyed by downloadId. tagIds must be
                    // non-null whenever type is 1, or this throws.
                    val articleTagMappings = tagInfo.tagIds!!.map { tagId ->
                        ArticleTagMappingEntity(
                            downloadId,
                            tagId.toLong(),
                        )
                    }
                    downloader.articleTagMappingDao.insert(*articleTagMappings.toTypedArray())
                }
                downloader.articleDao.markAsSaved(listOf(downloadId))
                // results is a set, so an equal article added twice is kept once.
                results.add(savedArticle)
                // Progress 100 marks this item done in the queued download notification. It uses
                // the same title fallback as the stored article.
                Downloader.queueNotification(
                    feedName = input.feedInfo?.name,
                    title = input.feedInfo?.title ?: feedInfoRef.element?.title ?: jsoupDocument.title(),
                    itemKey = downloadId,
                    progress = 100,
                )
                savedArticle
            } else if (error is CancellationException) {
                // A cancelled download is reported with progress -1 and saves nothing.
                Downloader.queueNotification(
                    feedName = input.feedInfo?.name,
                    title = input.feedInfo?.title ?: feedInfoRef.element?.title ?: jsoupDocument.title(),
                    itemKey = downloadId,
                    progress = -1,
                )
                null
            } else {
                null
            }
            if (article != null) {
                // The set always holds the single saved article, so the loop below runs once and
                // the count grows by one.
                val newArticles = setOf(article)
                val accentColor = ThemeResolver.getAccentColor(downloader.prefs)
                if (newArticles.isNotEmpty()) {
                    // This opens the main screen on the Saved tab in a fresh task. The summary
                    // notification uses it.
                    val openArticlesIntent = PendingIntent.getActivity(
                        downloader.context,
                        299,
                        MainActivity.createIntent(downloader.context, MainTab.Saved).addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK,
                        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                        pendingIntentFlags,
                    )
                    // The running total feeds the summary text. For example, after the third
                    // successful download the plural resource is formatted with quantity 3.
                    Downloader.notificationCount += newArticles.size
                    // Group summaries are built only on API 24 and above. Older versions get a
                    // standalone text per article instead.
                    if (Build.VERSION.SDK_INT >= 24) {
                        val message = downloader.context.resources.getQuantityString(
                            R.plurals.new_articles_downloaded,
                            Downloader.notificationCount,
                            Downloader.notificationCount,
                        )
                        // Group summary shown above the per-article notifications
                        val summary = NotificationCompat.Builder(downloader.context, ArticlesDownload.id)
                            .setSmallIcon(R.drawable.ic_status_bar)
                            .setGroup("538")
                            .setColor(accentColor)
                            .setGroupSummary(true)
                            .setAutoCancel(true)
                            .setContentIntent(openArticlesIntent)
                            .setOnlyAlertOnce(true)
                            .setOngoing(false)
                            .setSubText(message)
                            .build()
                        // The summary's id 538 matches the group key "538", so each new download
                        // replaces the same summary.
                        downloader.downloadHelper.show(538, summary)
                    }
                    for (newArticle in newArticles) {
                        // A new counter value serves as the request code, so each article's
                        // PendingIntent is distinct and none replaces another.
                        val notificationId = Downloader.idCounter.incrementAndGet()
                        val cover = newArticle.channelName
                        // Readable content opens the reader, otherwise the saved page opens in a web view
                        val pendingIntent: PendingIntent? = if (
                            (cover != null && !cover.isEmpty()) || HtmlChecks.hasContent(newArticle.content)
                        ) {
                            // The back stack places the Saved tab under the reader, so Back from
                            // the reader returns to the list.
                            TaskStackBuilder.create(downloader.context)
                                .addNextIntent(
                                    MainActivity.createIntent(downloader.context, MainTab.Saved)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                )
                                .addNextIntent(
                                    SavedArticleReaderActivity.createIntent(
                                        downloader.context,
                                        newArticle.id,
                                        -1,
                                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                )
                                .getPendingIntent(
                                    notificationId,
                                    pendingIntentFlags,
                                )
                        } else {
                            // The web view gets the saved label and base URL. baseUrl must be
                            // non-null on this path, or it throws.
                            TaskStackBuilder.create(downloader.context)
                                .addNextIntent(
                                    MainActivity.createIntent(downloader.context, MainTab.Saved)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                )
                                .addNextIntent(
                                    SavedArticleWebViewActivity.createIntent(
                                        downloader.context,
                                        newArticle.channelLabel,
                                        newArticle.baseUrl!!,
                                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                )
                                .getPendingIntent(
                                    notificationId,
                                    pendingIntentFlags,
                                )
                        }
                        // The notification id comes from the article id, so posting the same
                        // article again replaces its notification. The same value goes to the
                        // delete broadcast as notif_id.
                        val intExtra = "saved_${newArticle.id}".hashCode()
                        val imagePath2 = newArticle.imagePath
                        // If the image file is missing or can't be decoded, decodeFile yields null
                        // and the notification shows no large icon.
                        val decodeFile = BitmapFactory.decodeFile(
                            imagePath2,
                            BitmapFactory.Options().apply {
                                inPreferredConfig = Bitmap.Config.ARGB_8888
                            },
                        )
                        // The dismiss broadcast carries the notification id, so the receiver can
                        // tell which notification was removed.
                        val deleteIntent = PendingIntent.getBroadcast(
                            downloader.context,
                            20,
                            Intent().setAction("ACTION_DELETE").putExtra("notif_id", intExtra),
                            pendingIntentImmutableFlags,
                        )
                        // newArticle.id is parsed with URL here and below, so it must be a
                        // well-formed URL string or MalformedURLException is thrown.
                        val notification = NotificationCompat.Builder(downloader.context, ArticlesDownload.id)
                            .setStyle(a0.j_2().g(URL(newArticle.id).host))
                            .setSmallIcon(R.drawable.ic_status_bar)
                            .setLargeIcon(decodeFile)
                            .setOnlyAlertOnce(true)
                            .setAutoCancel(true)
                            .setContentTitle(newArticle.title ?: newArticle.id)
                            .setContentIntent(pendingIntent)
                            .also { builder ->
                                if (Build.VERSION.SDK_INT >= 24) {
                                    builder.setContentText(URL(newArticle.id).host)
                                    // GROUP_ALERT_SUMMARY leaves sound and vibration to the
                                    // summary, so grouped articles don't each alert.
                                    builder.setGroup("538")
                                        .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
                                } else {
                                    // Without grouping, each notification states a count of one.
                                    builder.setContentText(
                                        downloader.context.resources.getQuantityString(
                                            R.plurals.new_articles_downloaded,
                                            1,
                                            1,
                                        ),
                                    )
                                }
                            }
                            .setColor(accentColor)
                            .setDeleteIntent(deleteIntent)
                            .build()
                        // The id is recorded before the notification is shown.
                        Downloader.activeNotificationIds.add(intExtra)
                        downloader.downloadHelper.show(intExtra, notification)
                    }
                }
            }
        } else {
            // Without a parsed page, the item is reported as failed. The title falls back to
            // downloadId, since there is no HTML title to use.
            Downloader.queueNotification(
                feedName = input.feedInfo?.name,
                title = input.feedInfo?.title ?: feedInfoRef.element?.title ?: downloadId,
                itemKey = downloadId,
                progress = -1,
            )
        }
        // This runs on every path, so the job entry is dropped whether the download succeeded, was
        // cancelled or failed.
        downloader.downloadJobs.remove(downloadId)
    }
}
