/*
 * Runs media playback as a foreground service and supplies the playback notification's title,
 * text, tap action and round artwork from currentMedia. onStartCommand shows a loading
 * notification at once, then hands PlaybackStore's published players to ConsumerDispatcher with a
 * listener that moves the service in and out of the foreground. That listener also toggles the
 * media session. Separately, onCreate attaches a listener to every published player that saves the
 * last played media when playback pauses or stops. Artwork coroutines and Rx subscriptions are
 * torn down together in onDestroy.
 */
package com.dradedex.mrga.feature.main

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as AppDispatchers
import app.playback.PlaybackServiceBase
import app.playback.PlaybackStore
import app.ui.ThemeResolver
import app.blockfilter.ArticleDao
import app.blockfilter.FeedItemDao
import com.squareup.moshi.Moshi
import app.ui.pendingIntentFlags
import com.dradedex.mrga.feature.util.ChannelType
import app.assistant.ConsumerDispatcher
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity
import com.dradedex.plenary.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class FeedMediaService : PlaybackServiceBase(), PlayerNotificationManager.MediaDescriptionAdapter {

    companion object {
        /**
         * Notification id used by the loading placeholder and its startForeground call.
         */
        const val defaultId = 491
    }

    /** Follows the playback notification: keeps the service in the foreground while it plays. */
    interface MediaNotificationListener : PlayerNotificationManager.NotificationListener

    /**
     * Main-dispatcher scope for artwork loads; cancelled in onDestroy so pending loads stop with
     * the service.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    private val disposables = CompositeDisposable()
    /**
     * Decoded artwork keyed by image URL for the service's life, so repeated notification updates
     * for the same media skip reloading.
     */
    private val bitmapCache = mutableMapOf<String, Bitmap>()

    lateinit var player: PlayerNotificationManager

    @JvmField
    var currentMedia: PlayableMedia? = null
    lateinit var notificationManager: NotificationManagerCompat
    lateinit var mediaSessionCompat: MediaSessionCompat

    @Inject
    lateinit var defaultPreferences: SharedPreferences

    /** What stores the last played media (as the main screen's [MainViewModel] does). */
    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var articleDao: ArticleDao

    @Inject
    lateinit var savedArticleDao: FeedItemDao

    @JvmField
    var notificationColor: Int = 0

    lateinit var glide: RequestManager

    override fun getCurrentContentTitle(player: Player): CharSequence = currentMedia?.title ?: ""

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // With no current media the URL is null: it is not cached, the launched job does nothing,
        // and the notification gets no large icon.
        val imageUrl = currentMedia?.imageUrl
        if (imageUrl in bitmapCache) return bitmapCache[imageUrl]
        // A cache miss returns null now and delivers the bitmap later through the callback, as
        // PlayerNotificationManager allows for slow loads; circleCrop makes the icon round.
        scope.launch(Dispatchers.IO) {
            try {
                if (imageUrl != null) {
                    val bitmapTarget = glide
                        .asBitmap()
                        .apply(RequestOptions().circleCrop())
                        .load(imageUrl)
                        .submit()
                    // Bails out before blocking on the load if the service was destroyed
                    // meanwhile; the cancellation exception is swallowed by the catch below.
                    ensureActive()
                    val bitmap = bitmapTarget.get()
                    bitmapCache[imageUrl] = bitmap
                    callback.onBitmap(bitmap)
                }
            } catch (e: Exception) {
                // a failed artwork load leaves the notification without a large icon
            }
        }
        return null
    }

    override fun getCurrentContentText(player: Player): CharSequence? =
        currentMedia?.description

    /**
     * A tap opens the preview for cached media, or the main screen's Saved tab with the reader
     * stacked on top for saved media; with no media it returns null.
     */
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return currentMedia?.type?.let {
            when (it) {
                PlayableMediaType.Cached -> ArticlePreviewActivity.getIntent(
                    context = this,
                    link = currentMedia!!.link,
                    requestCode = Random.nextInt()
                )
                PlayableMediaType.Saved -> {
                    val intents = mutableListOf<Intent>()
                    MainActivity.getIntent(this, MainScreen.Saved).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }.also { intents.add(it) }

                    SavedArticleReaderActivity.getIntent(
                        context = this,
                        link = currentMedia!!.link,
                        width = -1
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }.also { intents.add(it) }

                    // Random request codes keep each PendingIntent distinct, so an earlier one for
                    // other media is not matched and reused.
                    TaskStackBuilder.create(this)
                        .addNextIntent(intents.first())
                        .addNextIntent(intents.last())
                        .getPendingIntent(Random.nextInt(), pendingIntentFlags)
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        mediaSessionCompat = MediaSessionCompat(this, packageName)
        notificationManager = NotificationManagerCompat.from(this)
        notificationColor = ThemeResolver.getAccentColor(defaultPreferences)
        // Bound to the application context, since a service has no UI lifecycle to tie Glide
        // requests to.
        glide = Glide.with(applicationContext)
        // each published player, while it lives (the main screen may be gone), stores the last played media
        disposables.add(PlaybackStore.observe().observeOn(AppDispatchers.mainThread())
            .subscribe { it.player.addListener(lastPlayedMediaKeeper) })
    }

    /**
     * Stores the published media with its player's position each time a published player pauses (from the
     * notification too) or its playback stops (it ends, or is stopped), as the main screen stores it when published.
     */
    private val lastPlayedMediaKeeper = object : Player.Listener {
        // Property initialisers run at construction, before onCreate, so this listener exists when
        // onCreate subscribes although it is declared below it.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (!playWhenReady) saveLastPlayedMedia()
        }

        // IDLE follows an explicit stop or an error, ENDED the end of playback; both trigger a
        // save.
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED || playbackState == Player.STATE_IDLE) saveLastPlayedMedia()
        }
    }

    private fun saveLastPlayedMedia() {
        // Returns without saving when no player is published; media and position are read here on
        // the main thread, where the player is driven.
        val media = MainViewModel.playedTo(PlaybackStore.current() ?: return)
        // RxJava's single shared thread keeps the preference and database writes off the main
        // thread and runs saves one at a time in the order requested.
        Schedulers.single().scheduleDirect {
            MainViewModel.saveLastPlayedMedia(defaultPreferences, moshi, articleDao, savedArticleDao, media)
        }
    }

    override fun onDestroy() {
        // Ends the player and notification subscriptions and cancels artwork loads before the base
        // class tears down.
        disposables.clear()
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Placeholder with an indeterminate progress bar, shown before any player is published.
        val builder =
            NotificationCompat.Builder(this, ChannelType.PlaybackNotifications.id).apply {
                setSmallIcon(R.drawable.ic_status_bar)
                setContentTitle(getString(R.string.loading_media))
                setShowWhen(false)
                setOngoing(true)
                setColor(notificationColor)
                setProgress(0, 0, true)
            }.build()
        notificationManager.notify(defaultId, builder)
        // Entering the foreground right away meets Android's deadline for a service started as a
        // foreground service.
        startForeground(defaultId, builder)
        val notificationListener = object : MediaNotificationListener {
            override fun onNotificationCancelled(
                notificationId: Int,
                dismissedByUser: Boolean
            ) {
                // Dismissing the notification ends the service.
                stopSelf()
            }

            override fun onNotificationPosted(
                notificationId: Int,
                notification: Notification,
                ongoing: Boolean
            ) {
                // An ongoing notification means playback is active, so the session is activated
                // and the service pinned in the foreground with it.
                if (ongoing) {
                    mediaSessionCompat.isActive = true
                    startForeground(notificationId, notification)
                } else {
                    mediaSessionCompat.isActive = false
                    // Leaves the foreground but keeps the notification shown, so it can be swiped
                    // away and the system may stop the service.
                    @Suppress("DEPRECATION")
                    stopForeground(false)
                }
            }
        }
        // Published players are delivered on the main thread to ConsumerDispatcher, together with
        // this service and the listener above.
        disposables.add(
            PlaybackStore.observe()
                .observeOn(AppDispatchers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ConsumerDispatcher(this, notificationListener))
        )
        return super.onStartCommand(intent, flags, startId)
    }
}
