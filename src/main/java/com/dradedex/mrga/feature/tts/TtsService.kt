/*
 * Reads an article aloud as a foreground service. onStartCommand passes the origin screen and link
 * to the injected TtsState, a Loaded event's text goes to TtsEngineManager, and each synthesized
 * File it emits is loaded into the one MediaPlayer and started with audio focus. A single
 * notification with id 100 first shows a "converting" progress state, then playing or paused
 * controls; its buttons send broadcasts that controlReceiver turns into play, pause, 10-second
 * seeks or cancel. Playback state goes out through TtsState.events as Playing, Paused and Stopped,
 * and the current item comes from TtsState.current().
 */
package com.dradedex.mrga.feature.tts

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import com.bumptech.glide.Glide
import com.dradedex.mrga.feature.main.Action
import com.dradedex.mrga.feature.main.MainActivity
import com.dradedex.mrga.feature.preview.ArticlePreviewActivity
import com.dradedex.mrga.feature.savedarticles.detail.SavedArticleReaderActivity
import com.dradedex.mrga.feature.util.ChannelType
import com.dradedex.plenary.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import app.tts.CompletionListener
import app.tts.InjectedService
import app.tts.TtsEngineManager
import tts.TtsState
import ui.getAccentColor
import app.ui.pendingIntentFlags
import app.ui.pendingIntentImmutableFlags

import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random

/**
 * Also listens for its own audio focus changes, so the focus requested before playback can pause
 * and resume the MediaPlayer.
 */
class TtsService : InjectedService(), AudioManager.OnAudioFocusChangeListener {

    companion object {
        /**
         * Accent color used until onStartCommand reads the preference, so the notification built
         * in onCreate gets 0.
         */
        const val DEFAULT_VALUE = 0

        /** Reads the article [link] of the screen [origin] aloud: the screens' "Listen". */
        @JvmStatic
        fun start(context: Context, origin: PlayerOrigin, link: String) {
            // The origin enum name travels as the intent action and is turned back with
            // PlayerOrigin.valueOf in onStartCommand. startForegroundService obliges the service
            // to call startForeground soon, which onCreate and onStartCommand do with the idle
            // notification.
            androidx.core.content.ContextCompat.startForegroundService(context,
                    Intent(context, TtsService::class.java).setAction(origin.name).putExtra("LINK", link))
        }

        /**
         * Does nothing when there is no current item; otherwise announces Playing and swaps in the
         * playing controls, which also returns the service to the foreground after a pause.
         */
        fun playCurrent(service: TtsService) {
            val item = TtsState.current() ?: return
            TtsState.events.accept(TtsState.Event.Playing(item))
            service.showPlayingNotification(item)
        }
    }

    // Injectables
    @Inject lateinit var defaultPreferences: SharedPreferences
    /**
     * Given the origin and link on each start command and released in onDestroy.
     */
    @Inject lateinit var ttsServiceHelper: TtsState

    // Private
    lateinit var ttsSynthesizer: TtsEngineManager
    /**
     * Created in onCreate, reset for each synthesized file and released in onDestroy.
     */
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var notificationManager: NotificationManagerCompat
    private lateinit var audioManager: AudioManager
    /**
     * Read from preferences on every start command and applied to each notification built after
     * that.
     */
    private var accentColor: Int = DEFAULT_VALUE
    /**
     * Holds the two subscriptions made in onCreate; cleared on cancel and again in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Built at construction, before onCreate assigns mediaPlayer, which is why onAudioFocusChange
     * checks isInitialized. The no-argument Handler delivers focus callbacks on the thread that
     * constructs the service.
     */
    private val audioFocusRequest = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
            .setOnAudioFocusChangeListener(this, Handler())
            .setAudioAttributes(
                    AudioAttributesCompat.Builder().apply {
                        setUsage(AudioAttributesCompat.USAGE_GAME)
                        setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                    }.build()
            )
            .build()

    /**
     * Receives the broadcasts sent by the notification buttons. Seeks move 10,000 ms from
     * currentPosition; for example, at 25,000 ms Forward goes to 35,000 ms.
     */
    private val controlReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "ACTION_PLAY" -> {
                    // Announces Playing and restores the Pause button before resuming from the
                    // current position.
                    playCurrent(this@TtsService)
                    AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest)
                    mediaPlayer.start()
                }
                "ACTION_PAUSE" -> if (mediaPlayer.isPlaying) {
                    showPausedNotification()
                    mediaPlayer.pause()
                }
                "ACTION_BACKWARD" -> mediaPlayer.seekTo(mediaPlayer.currentPosition - TimeUnit.SECONDS.toMillis(10).toInt())
                "ACTION_FORWARD" -> mediaPlayer.seekTo(mediaPlayer.currentPosition + TimeUnit.SECONDS.toMillis(10).toInt())
                "ACTION_CANCEL" -> {
                    // Drops the Loaded and output subscriptions so a late synthesized file cannot
                    // restart playback. stopSelf then leads to onDestroy, which releases the
                    // player and the engine.
                    disposables.clear()
                    notificationManager.cancel(100)
                    // true removes the notification along with the foreground state.
                    stopForeground(true)
                    stopSelf()
                }
            }
        }
    }

    /**
     * Only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // One engine for the service's life; onDestroy releases it first.
        ttsSynthesizer = TtsEngineManager(this, defaultPreferences)

        mediaPlayer = MediaPlayer().apply {
            setOnCompletionListener(CompletionListener(this@TtsService))
            setAudioAttributes(
                    AudioAttributes.Builder().apply {
                        // Tagged as accessibility speech, separately from the attributes sent with
                        // the focus request.
                        setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                    }.build()
            )
            // Holds a partial wake lock while playing, so the CPU keeps running with the screen
            // off; this needs the WAKE_LOCK permission.
            setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        }

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        notificationManager = NotificationManagerCompat.from(this)

        // Enters the foreground at once with the "converting" notification, as
        // startForegroundService requires.
        val notification = buildIdleNotification()
        notificationManager.notify(100, notification)
        startForeground(100, notification)

        // Bare action strings with no package, matched by the component-less broadcasts that the
        // notification PendingIntents send.
        IntentFilter().also {
            it.addAction("ACTION_CANCEL")
            it.addAction("ACTION_PLAY")
            it.addAction("ACTION_PAUSE")
            it.addAction("ACTION_FORWARD")
            it.addAction("ACTION_BACKWARD")
            registerReceiver(controlReceiver, it)
        }

        // Hands the loaded article text over to the synthesizer
        disposables += TtsState.events
                .filter { it is TtsState.Event.Loaded }
                .map { it as TtsState.Event.Loaded }
                .map { it.text }
                .subscribe { ttsSynthesizer.synthesize(it) }

        // Each emitted File replaces the previous source. reset is needed before setDataSource on
        // a used player, and prepare runs synchronously on the main thread before start. Any error
        // ends the service.
        disposables += ttsSynthesizer.newOutput()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            stopForeground(true)
                            stopSelf()
                        },
                        onNext = { f: File ->
                            mediaPlayer.reset()
                            mediaPlayer.setDataSource(f.path)
                            mediaPlayer.prepare()
                            playCurrent(this)
                            AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest)
                            mediaPlayer.start()
                        }
                )
    }

    /**
     * Frees the engine, focus, helper and player, then announces Stopped so observers see that
     * playback has ended.
     */
    override fun onDestroy() {
        ttsSynthesizer.release()
        AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest)
        ttsServiceHelper.release()
        notificationManager.cancel(100)

        mediaPlayer.release()
        TtsState.events.accept(TtsState.Event.Stopped)

        disposables.clear()
        unregisterReceiver(controlReceiver)

        super.onDestroy()
    }

    /**
     * Each start command halts any current audio and shows the converting notification again
     * before loading the new article, so a new start replaces what is playing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Read here rather than in onCreate, so a changed accent color is picked up on the next
        // start.
        accentColor = defaultPreferences.getAccentColor()

        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        val notification = buildIdleNotification()
        notificationManager.notify(100, notification)
        startForeground(100, notification)

        // A null intent, as on a system restart, stops the service; START_NOT_STICKY keeps it from
        // being restarted again.
        val action = intent?.action ?: run {
            stopSelf()
            return START_NOT_STICKY
        }
        // The cast fails if LINK is absent; start always puts it.
        val link = intent.getStringExtra("LINK") as String
        // Throws for an action that is not a PlayerOrigin name, so only intents built by start fit
        // here.
        val origin = PlayerOrigin.valueOf(action)

        // Glide request manager tied to this service.
        ttsServiceHelper.start(Glide.with(this), origin, link)

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * All three loss kinds pause and show the paused controls; there is no ducking, so a duck
     * request also pauses. On gain, playback resumes only if there is a current item.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        if (!::mediaPlayer.isInitialized) {
            return
        }
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                showPausedNotification()
                mediaPlayer.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                showPausedNotification()
                mediaPlayer.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                showPausedNotification()
                mediaPlayer.pause()
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                val item = TtsState.current() ?: return
                showPlayingNotification(item)
                if (!mediaPlayer.isPlaying) {
                    mediaPlayer.start()
                }
            }
        }
    }

    /**
     * Shown while the article is converts: an indeterminate bar (setProgress 0, 0, true) and a
     * Cancel button whose broadcast reaches the ACTION_CANCEL branch. Its request code 100 differs
     * from the 1000–1003 used by the player buttons.
     */
    private fun buildIdleNotification(): Notification {
        val cancelIntent = Intent().apply { action = "ACTION_CANCEL" }
        val cancelPi = PendingIntent.getBroadcast(this, 100, cancelIntent, pendingIntentFlags)
        val cancelAction = NotificationCompat.Action(R.drawable.ic_close, "Cancel", cancelPi)

        return NotificationCompat.Builder(this, ChannelType.Tts.id).apply {
            addAction(cancelAction)
            setSmallIcon(R.drawable.ic_status_bar)
            setContentTitle(getString(R.string.converting_tts))
            setShowWhen(false)
            setOngoing(true)
            setColor(accentColor)
            setProgress(0, 0, true)
        }.build()
    }

    /**
     * Builds the part shared by the playing and paused notifications. The content intent is made
     * once per item and cached on it, so later rebuilds for the same item reuse it.
     */
    private fun newNotificationBuilder(item: TtsState.Item) =
            NotificationCompat.Builder(this, ChannelType.Tts.id).apply {
                if (item.contentIntent == null) {
                    when (item.origin) {
                        PlayerOrigin.FEED_PREVIEW -> {
                            // A random request code keeps PendingIntents for different articles
                            // from replacing each other.
                            item.contentIntent = ArticlePreviewActivity.getContentIntent(
                                    this@TtsService,
                                    item.articleId,
                                    Random.nextInt()
                            )
                        }

                        // Tapping opens the reader over a fresh main screen on its Saved section,
                        // so Back leads to the saved list.
                        PlayerOrigin.SAVED_ARTICLE -> {
                            val intents: MutableList<Intent> = java.util.ArrayList()

                            // main
                            val mainIntent = MainActivity.getContentIntent(
                                    this@TtsService, Action.Saved
                            ).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // CLEAR_TASK together with NEW_TASK starts the main screen in a
                                // cleared task.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }

                            // reader
                            val readerIntent = SavedArticleReaderActivity
                                    .getContentIntent(this@TtsService, item.articleId, -1)
                                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

                            intents.add(mainIntent)
                            intents.add(readerIntent)

                            item.contentIntent = TaskStackBuilder.create(this@TtsService).run {
                                intents.forEach { addNextIntent(it) }

                                getPendingIntent(
                                        Random.nextInt(),
                                        pendingIntentFlags
                                )
                            }
                        }
                    }
                }

                // Set by one of the branches above the first time the item is shown.
                setContentIntent(item.contentIntent!!)
                setContentTitle(item.title)
                setContentText(item.text)
                // Indices 0, 1 and 2 are the backward, play or pause, and forward actions, which
                // both callers add in that order.
                setStyle(
                        androidx.media.app.NotificationCompat.MediaStyle()
                                .setShowActionsInCompactView(0, 1, 2)
                )
                setShowWhen(false)
                setPriority(NotificationCompat.PRIORITY_MAX)
                // The notification is rebuilt under id 100 on every play or pause; this keeps the
                // rebuilds from alerting again.
                setOnlyAlertOnce(true)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                color = accentColor
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setSmallIcon(R.drawable.ic_status_bar)
                setSubText(item.subText)
            }

    /**
     * stopForeground(false) leaves the foreground but keeps the paused notification, so the user
     * can still resume. With no current item, only the foreground state changes.
     */
    fun showPausedNotification() {
        val item = TtsState.current()
        stopForeground(false)
        if (item != null) {
            TtsState.events.accept(TtsState.Event.Paused(item))
            val notification = newNotificationBuilder(item).apply {
                addAction(backwardAction.value)
                addAction(
                        NotificationCompat.Action(
                                R.drawable.ic_play,
                                "Play",
                                playAction.value
                        )
                )
                addAction(forwardAction.value)
            }.build()
            notificationManager.notify(100, notification)
        }
    }

    /**
     * Puts the service back in the foreground each time playback starts or resumes, reusing id
     * 100.
     */
    private fun showPlayingNotification(item: TtsState.Item) {
        val notification = newNotificationBuilder(item).apply {
            addAction(backwardAction.value)
            addAction(
                    NotificationCompat.Action(
                            R.drawable.ic_pause,
                            "Pause",
                            pauseAction.value
                    )
            )
            addAction(forwardAction.value)
        }.build()
        notificationManager.notify(100, notification)
        startForeground(100, notification)
    }

    /**
     * Lazy because a PendingIntent needs the service's context, which is not yet attached while
     * fields are initialised. Request codes 1000–1003 keep the four broadcasts distinct.
     */
    private val playAction = lazy {
        PendingIntent.getBroadcast(
                this, 1001,
                Intent().apply { action = "ACTION_PLAY" },
                pendingIntentImmutableFlags
        )
    }

    private val pauseAction = lazy {
        PendingIntent.getBroadcast(
                this@TtsService, 1000, Intent().apply { action = "ACTION_PAUSE" },
                pendingIntentImmutableFlags
        )
    }

    /**
     * Wrapped as a full Action because it appears unchanged in both notifications, while play and
     * pause differ in icon and label.
     */
    private val backwardAction = lazy {
        val pi = PendingIntent.getBroadcast(
                this@TtsService, 1003,
                Intent().apply { action = "ACTION_BACKWARD" },
                pendingIntentImmutableFlags
        )
        NotificationCompat.Action(
                R.drawable.ic_replay_10,
                "Backward",
                pi
        )
    }

    private val forwardAction = lazy {
        val pi = PendingIntent.getBroadcast(
                this@TtsService, 1002, Intent().apply { action = "ACTION_FORWARD" },
                pendingIntentImmutableFlags
        )
        NotificationCompat.Action(
                R.drawable.ic_forward_10,
                "Forward",
                pi
        )
    }

}
