/*
 * Handles the action buttons on article notifications. It marks the linked article read or
 * favorite through articleDao, or queues it for download through DownloaderService, then dismisses
 * the notification the action came from. onReceive assigns both notification managers before
 * anything else, and dismissNotification depends on them, so it may only run after that
 * assignment. Database writes are started on the io scheduler, and nothing waits for them to
 * finish.
 */
package com.dradedex.mrga.sync

import androidx.core.app.NotificationManagerCompat
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.dradedex.mrga.feature.downloader.DownloaderService
import app.blockfilter.ArticleDao
import app.addurl.DownloadInput
import app.addurl.FeedInfo
import app.evsato.QuickActionReceiverBase
import javax.inject.Inject
import io.reactivex.rxjava3.kotlin.subscribeBy

class QuickActionReceiver : QuickActionReceiverBase() {

    @Inject
    lateinit var articleDao: ArticleDao

    @Inject
    lateinit var prefs: SharedPreferences

    lateinit var notificationManagerCompat: NotificationManagerCompat

    lateinit var notificationManager: NotificationManager

    /**
     * Reads the notification id from the "index" extra. Without that extra, the default -1 skips
     * both the cancel and the NotifDeletionReceiver call.
     */
    fun dismissNotification(intent: Intent) {
        val articleIndex = intent.getIntExtra("index", -1)
        if (articleIndex != -1) {
            notificationManagerCompat.cancel(articleIndex)
            NotifDeletionReceiver.removeIfSingleNotification(notificationManager)
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Runs before articleDao or prefs is read below.
        super.onReceive(context, intent)
        notificationManagerCompat = NotificationManagerCompat.from(context)
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        when (intent.action) {
            "ACTION_READ" -> {
                val link = intent.getStringExtra("link")
                if (link != null) {
                    // The write is fire-and-forget: it runs on an io thread after onReceive
                    // returns, and the empty onError drops any failure, so the notification is
                    // dismissed whether or not the write succeeds. A missing link skips the write
                    // but still dismisses.
                    articleDao
                        .markArticlesAsRead(listOf(link))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribeBy(onError = {})
                }
            }

            "ACTION_FAVORITE" -> {
                val link = intent.getStringExtra("link")
                if (link != null) {
                    articleDao
                        .markAsFavorite(link)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .subscribeBy(onError = {})
                }
            }

            "ACTION_SAVE" -> {
                val link = intent.getStringExtra("link")
                val feedInfo = intent.getParcelableExtra<FeedInfo>("feed_info")

                // With notif_download_media on, the feed info travels with the download; otherwise
                // it is null. A null link leaves downloadQueue null, so no download starts.
                val downloadQueue =
                    if (prefs.getBoolean("notif_download_media", false)) {
                        link?.let { listOf(DownloadInput(it, null, feedInfo)) }
                    } else {
                        link?.let { listOf(DownloadInput(it, null, null)) }
                    }

                if (downloadQueue != null) DownloaderService.start(context, downloadQueue.toMutableList())
            }

            // Unknown or missing actions leave the notification untouched
            else -> return
        }

        // Reached only for the three known actions, including those whose link was missing.
        dismissNotification(intent)
    }
}
