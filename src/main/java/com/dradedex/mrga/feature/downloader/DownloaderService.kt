/*
 * Runs article downloads as a foreground service with a single notification. Callers start it
 * through start with a list of download inputs; onStartCommand posts notification 6, goes
 * foreground and hands the list to the downloader on an IO coroutine, leaving the foreground state
 * when the download returns. Broadcasts from the notification's Cancel action, or from per-article
 * actions, reach cancelReceiver, which either ends the whole service or cancels the job of one
 * article. onCreate must run before onStartCommand, since it sets the notification manager and
 * preferences that onStartCommand reads. onDestroy undoes the receiver registration and the change
 * subscription made in onCreate.
 */
package com.dradedex.mrga.feature.downloader

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.dradedex.mrga.feature.util.ChannelType
import com.dradedex.plenary.R
import app.addurl.DownloadInput
import app.addurl.Downloader
import app.addurl.InjectableService
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.ui2.ChangeObserver
import app.ui.ThemeResolver
import app.ui.pendingIntentFlags

class DownloaderService : InjectableService() {

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun start(context: Context, links: MutableList<DownloadInput>) {
            Intent(context, DownloaderService::class.java).apply {
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // one, and onStartCommand reads it back under the same key.
                this.putParcelableArrayListExtra("links_to_download", ArrayList(links))
                ContextCompat.startForegroundService(context, this)
            }
        }
    }

    /**
     * SupervisorJob keeps one failing child from cancelling the others, while cancelling the scope
     * (onDestroy or "download_cancel") cancels any running download coroutine.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)


    lateinit var notificationManager: NotificationManagerCompat
    lateinit var defaultPreferences: SharedPreferences


    private var themeColor: Int = 0

    lateinit var downloader: Downloader

    private var downloadSubscription: Disposable? = null

    private val pendingDownloads = mutableMapOf<String, NotificationCompat.Builder>()


    fun showDownloadNotification(title: String): Notification {
        val cancelIntent = Intent().apply { action = "download_cancel" }
        // The Cancel button fires the "download_cancel" broadcast that cancelReceiver handles;
        // request code 858 keeps this PendingIntent apart from the app's PendingIntents that use
        // other codes.
        val pendingCancelIntent = PendingIntent.getBroadcast(
            this,
            858,
            cancelIntent,
            pendingIntentFlags
        )

        val notificationBuilder = NotificationCompat.Builder(this, ChannelType.ArticlesDownload.id)
            .addAction(
                NotificationCompat
                    .Action(R.drawable.ic_close, "Cancel", pendingCancelIntent)
            )
            .setSmallIcon(R.drawable.ic_status_bar)
            .setContentTitle(title)
            .setContentText(title)
            .setShowWhen(false)
            .setOngoing(false)
            .setOnlyAlertOnce(true)
            .setAutoCancel(true)
            .setGroup("6")
            .setGroupSummary(true)
            .setColor(themeColor)

        val notification = notificationBuilder.build()

        // The id 6 is the one passed to startForeground, so each call replaces the foreground
        // notice instead of adding a second one.
        notificationManager.notify(6, notification)

        return notification
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationManagerCompat.from(this)
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this)

        val intentFilter = IntentFilter().apply {
            addAction("download_cancel")
            addAction("download_cancel_child")
        }

        // Registered here and unregistered in onDestroy; the one receiver handles both actions
        // added above.
        registerReceiver(cancelReceiver, intentFilter)

        // The subscription is kept so onDestroy can dispose it.
        downloadSubscription = Downloader.instance.observeChanges().subscribe(ChangeObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(cancelReceiver)
        downloadSubscription?.dispose()
        scope.cancel()
    }

    private val cancelReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "download_cancel" -> {
                    // The scope is cancelled first so the download coroutine stops, then the
                    // notice is removed and stopSelf leads to onDestroy.
                    scope.cancel()
                    stopForeground(true)
                    stopSelf()
                }
                "download_cancel_child" -> {
                    if (intent.hasExtra("article_link_key")) {
                        val articleLink = intent.getStringExtra("article_link_key")
                        val articleTitle = intent.getStringExtra("title")

                        if (articleLink != null) {
                            // Cancels the job held as the first element of that link's entry; a
                            // link with no entry is ignored.
                            downloader.downloadJobs[articleLink]?.first?.cancel()
                        }
                    }
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The colour is read before any notification is built, because showDownloadNotification
        // applies themeColor.
        themeColor = ThemeResolver.getAccentColor(defaultPreferences)

        var notification: Notification? = null

        notification = showDownloadNotification(getString(R.string.downloading_articles))

        // A service started with startForegroundService has to call startForeground promptly, so
        // this happens before the intent is looked at.
        startForeground(6, notification)

        if (intent != null && intent.hasExtra("links_to_download")) {
            val linksToDownload = intent.getParcelableArrayListExtra<DownloadInput>("links_to_download")!!
            if (linksToDownload.isNotEmpty()) {
                // For 3 links this picks the plural form for 3 and passes 3 as the format
                // argument.
                val message = applicationContext.resources
                    .getQuantityString(R.plurals.saving_articles, linksToDownload.size, linksToDownload.size)
                // Same id 6, so this count message replaces the generic "downloading" title.
                showDownloadNotification(message)

                scope.launch(Dispatchers.IO) {
                    downloader.download(linksToDownload.toTypedArray())
                    // Runs once download returns; it removes the notice but does not call
                    // stopSelf.
                    stopForeground(true)
                }
            }
        } else {
            // Also reached when the system restarts the service with a null intent.
            stopForeground(true)
        }


        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand with a null intent, which takes the else branch.
        return START_STICKY
    }

    /** The downloader whose progress this service shows. */
    fun downloader(): Downloader = downloader

    /** The notification builders of the downloads in progress, by link. */
    val builders: MutableMap<String, NotificationCompat.Builder>
        get() = pendingDownloads

    /** The accent colour of the download notices. */
    val notificationColor: Int
        get() = themeColor
}
